/*
 * Wraps the doubles editing screen as a navigation component. It delegates ComponentContext
 * members to the supplied context and, when rendered, passes its navigation host, tournament,
 * optional double entity and finish callback straight to EditDoublesScreen.
 */
package me.lkl.certamen.ui.screen

import androidx.compose.runtime.Composable
import com.arkivanov.decompose.ComponentContext
import me.lkl.certamen.entity.DoubleEntity
import me.lkl.certamen.tournament.Tournament
import me.lkl.certamen.ui.navigation.Component
import me.lkl.certamen.ui.navigation.NavHostComponent

class EditDoublesScreenComponent(
    private val componentContext: ComponentContext,
    private val navHostComponent: NavHostComponent,
    private val tournament: Tournament,
    private val doubleEntity: DoubleEntity?,
    private val onFinish: (DoubleEntity) -> Unit,
) : Component, ComponentContext by componentContext {
    /**
     * Nothing is stored or transformed here, so a null doubleEntity reaches EditDoublesScreen
     * unchanged.
     */
    @Composable
    override fun render() = EditDoublesScreen(
        navHostComponent = navHostComponent,
        tournament = tournament,
        doubleEntity = doubleEntity,
        onFinish = onFinish
    )
}
