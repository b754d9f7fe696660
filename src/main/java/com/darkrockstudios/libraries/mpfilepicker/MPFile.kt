package com.darkrockstudios.libraries.mpfilepicker

/**
 * Data model that represents the files picked from [FileDialog]
 *
 * This model class holds on the file name / path and the actual platform-dependent file object.
 *
 * @property path The actual path and/or name of the file.
 * @property platformFile Platform-dependent file object.
 *
 */
interface MPFile<out T> {
	val path: String
	/**
	 * The type argument fixes the platform object; JvmFile uses java.io.File.
	 */
	val platformFile: T

	/**
	 * Get the byte array of the file.
	 *
	 * This method will return the byte array of the file picked, regardless of the platform.
	 */
	suspend fun getFileByteArray(): ByteArray?
}
