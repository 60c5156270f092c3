package com.tormebex.nsdk.ota.common

/**
 * Version made of major, minor, build and revision numbers
 *
 * @property major major version
 * @property minor minor version
 * @property build build version
 * @property revision revision version
 */
internal data class Version(val major: Int = 1, val minor: Int = 0, val build: Int = 0, val revision: Int = 0) {
    companion object {
        /**
         * All zeros marks a parse failure; it still compares older than any real version.
         */
        val INVALID_VERSION:Version = Version(0, 0, 0, 0)
    }

    /**
     * Negative parts are rejected, so subtracting two parts below cannot overflow.
     */
    init {
        if (major < 0) {
            throw IllegalArgumentException(
                "Major must be equal or greater than zero"
            )
        }
        if (minor < 0) {
            throw IllegalArgumentException(
                "Minor must be equal or greater than zero"
            )
        }
        if (build < 0) {
            throw IllegalArgumentException(
                "Build must be equal or greater than zero"
            )
        }
        if (revision < 0) {
            throw IllegalArgumentException(
                "Revision must be equal or greater than zero"
            )
        }
    }

    /**
     * Instance comparator that will compare with another version to see which is
     * newer
     *
     * @receiver a version
     * @param other another version
     * @return < 0 if this version is older than other
     *          = 0 if both version are the same
     *          > 0 if this version if newer than other
     */
    operator fun compareTo(other: Version): Int {
        when {
            major != other.major -> {
                return major - other.major
            }
            minor != other.minor -> {
                return minor - other.minor
            }
            build != other.build -> {
                return build - other.build
            }
            revision != other.revision -> {
                return revision - other.revision
            }
            else -> return 0
        }
    }

    override fun toString(): String = "$major.$minor.$build.$revision"
}
