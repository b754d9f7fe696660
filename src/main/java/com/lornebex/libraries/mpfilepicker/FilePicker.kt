package com.lornebex.libraries.mpfilepicker

import androidx.compose.runtime.Composable

/**
 * Each platform target must supply an actual implementation of this composable.
 */
@Composable
expect fun FileDialog(
	initialDirectory: String?,
	fileExtension: String,
	title: String?,
	onFileSelected: (MPFile<Any>?) -> Unit
)
