/*
 * Shows native file and folder dialogs through LWJGL's TinyFileDialogs and returns the chosen
 * path, or null on cancel. Extension patterns such as "*.png" are allocated on a MemoryStack
 * frame, which use pops once the dialog returns.
 */
package com.darkrockstudios.libraries.mpfilepicker

import org.lwjgl.PointerBuffer
import org.lwjgl.system.MemoryStack
import org.lwjgl.util.tinyfd.TinyFileDialogs

fun chooseFile(initialDirectory: String, fileExtension: String, title: String?): String? {
	return MemoryStack.stackPush().use { stack ->
		val filters = if (fileExtension.isNotEmpty())  fileExtension.split(",") else emptyList()
		val aFilterPatterns: PointerBuffer = stack.mallocPointer(filters.size)

		for (filter in filters) {
			aFilterPatterns.put(stack.UTF8("*.$filter"))
		}

		// Sets the limit to the count of patterns written, so an empty extension string passes
		// zero filters.
		aFilterPatterns.flip()

		TinyFileDialogs.tinyfd_openFileDialog(title, initialDirectory, aFilterPatterns, null, false)
	}
}

fun chooseFiles(initialDirectory: String, fileExtension: String, title: String?): List<String>? {
	return MemoryStack.stackPush().use { stack ->
		val filters = if (fileExtension.isNotEmpty())  fileExtension.split(",") else emptyList()
		val aFilterPatterns: PointerBuffer = stack.mallocPointer(filters.size)

		for (filter in filters) {
			aFilterPatterns.put(stack.UTF8("*.$filter"))
		}

		aFilterPatterns.flip()

		// With multiple selection the dialog returns one string joined by '|', split here into
		// paths.
		TinyFileDialogs.tinyfd_openFileDialog(title, initialDirectory, aFilterPatterns, null, true)?.split("|")
	}
}

fun chooseDirectory(initialDirectory: String, title: String?): String? {
	return TinyFileDialogs.tinyfd_selectFolderDialog(title, initialDirectory)
}
