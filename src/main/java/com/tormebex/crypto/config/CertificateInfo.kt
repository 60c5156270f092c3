/*
 * Holds a fixed X.500 principal exposed as a certificate subject.
 */
package com.tormebex.crypto.config

import javax.security.auth.x500.X500Principal

object CertificateInfo {
    val CERTIFICATE_SUBJECT = X500Principal("CN=ExampleBet, O=ExampleBet Ltd")
}
