/*
 * Pairs a picked path with its java.io.File and reads its bytes.
 */
package com.darkrockstudios.libraries.mpfilepicker

import java.io.File

data class JvmFile (override val path: String, override val platformFile: File) : MPFile<File> {
	override suspend fun getFileByteArray(): ByteArray = platformFile.readBytes()
}
