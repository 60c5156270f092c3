package com.tormebex.nsdk.ota.common

/**
 * Parse a version string
 */
internal object VersionParser {
    /**
     * Parses the version
     *
     * @param text string version representation of pattern <number.number.number.number_specifier>
     * @return a Version, or [Version.INVALID_VERSION] when a chunk is not a number
     */
    fun parse(text: String): Version {
        // Extract out file version cause they can be anything as long as they start with the numbers x.y.z.w and the _ shows the custom value
        val indexOfUnderscore = text.indexOf("_")
        val fileVersion = if (indexOfUnderscore >= 0){
            text.substring(0, indexOfUnderscore)
        } else text

        // An empty string splits into one empty chunk, which the loop reads as zero.
        val fileVersionChunks = fileVersion.split(".")
        val semVerChunks = intArrayOf(0,0,0,0)
        for (i in semVerChunks.indices) {
            val hasSemVerChunk = i < fileVersionChunks.size
            semVerChunks[i] = when {
                hasSemVerChunk.not() -> 0
                fileVersionChunks[i].isNullOrBlank() -> 0
                else -> fileVersionChunks[i].trim().toIntOrNull() ?: -1
            }
        }
        // A non-numeric or negative chunk gives -1 or below, so "1.x" returns INVALID_VERSION
        // instead of throwing in the Version constructor.
        val invalidChunks = semVerChunks.any {
            it < 0
        }
        return when  {
            invalidChunks -> Version.INVALID_VERSION
            else -> Version(
                semVerChunks[0],
                semVerChunks[1],
                semVerChunks[2],
                semVerChunks[3],
            )
        }
    }
}
