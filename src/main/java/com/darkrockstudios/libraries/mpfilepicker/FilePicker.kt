package com.darkrockstudios.libraries.mpfilepicker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Shows the system's file dialog while [show] is true; [onFileSelected] gets the file, or null on cancel.
 */
@Composable
fun FilePicker(
	show: Boolean,
	initialDirectory: String? = null,
	fileExtensions: List<String> = emptyList(),
	title: String? = null,
	onFileSelected: (MPFile<Any>?) -> Unit
) {
	if (show) {
		FileDialog(initialDirectory, fileExtensions.joinToString(","), title, onFileSelected)
	}
}

/**
 * Opens the dialog once, off the UI thread, so the window keeps drawing while it is open.
 */
@Composable
fun FileDialog(
	initialDirectory: String?,
	fileExtension: String,
	title: String?,
	onFileSelected: (MPFile<Any>?) -> Unit
) {
	LaunchedEffect(Unit) {
		val path = withContext(Dispatchers.IO) { chooseFile(initialDirectory ?: "", fileExtension, title) }
		onFileSelected(path?.let { JvmFile(it, File(it)) })
	}
}
