/*
 * The device's provider also makes EC pairs and secret keys, and its private keys have no encoded
 * form; here RSA pairs are ordinary software keys.
 */
package androidkeystore

import android.security.keystore.KeyGenParameterSpec
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidParameterException
import java.security.Key
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyPairGeneratorSpi
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.PublicKey
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.cert.CertificateEncodingException
import java.security.spec.AlgorithmParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.util.Collections
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import org.junit.rules.ExternalResource

/**
 * Stand-in for the device's key store: the JCA provider Android installs as "AndroidKeyStore". Robolectric has none,
 * so this one offers what the app's crypto code asks of it: the KeyStore "AndroidKeyStore" (load, getKey,
 * getCertificate, deleteEntry) and the KeyPairGenerator "RSA" initialised with a KeyGenParameterSpec, which makes an
 * ordinary JCA RSA key pair of the spec's size and keeps it under the spec's alias. Like the device's store, the
 * entries outlive any one KeyStore instance; a fresh provider starts empty.
 */
class AndroidKeyStoreProvider : Provider(NAME, "1.0", "Stand-in for the device key store") {

    companion object {
        const val NAME = "AndroidKeyStore"
    }

    /** Alias to key pair. */
    private val pairs = ConcurrentHashMap<String, KeyPair>()

    init {
        putService(object : Service(this, "KeyStore", NAME, Store::class.java.name, null, null) {
            override fun newInstance(constructorParameter: Any?): Any = Store(pairs)
        })
        putService(object : Service(this, "KeyPairGenerator", "RSA", Generator::class.java.name, null, null) {
            override fun newInstance(constructorParameter: Any?): Any = Generator(pairs)
        })
    }

    private class Store(private val entries: MutableMap<String, KeyPair>) : KeyStoreSpi() {
        // The device's store needs nothing read: loading with no stream only opens it.
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
        override fun engineGetKey(alias: String, password: CharArray?): Key? = entries[alias]?.private
        override fun engineGetCertificate(alias: String): Certificate? = entries[alias]?.let { KeyCertificate(it.public) }
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? =
            engineGetCertificate(alias)?.let { arrayOf(it) }
        override fun engineDeleteEntry(alias: String) { entries.remove(alias) }
        override fun engineAliases() = Collections.enumeration(entries.keys.toList())
        override fun engineContainsAlias(alias: String) = alias in entries
        override fun engineSize() = entries.size
        override fun engineIsKeyEntry(alias: String) = alias in entries
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? =
            entries.entries.firstOrNull { it.value.public == cert.publicKey }?.key
        /**
         * The device's store records each entry's creation date; here it is always null.
         */
        override fun engineGetCreationDate(alias: String): Date? = null
        // Keys are only made inside the store, by its generator.
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?): Unit =
            throw UnsupportedOperationException("keys are made by the key store's generator")
        /**
         * The device's store imports keys and trusted certificates; here all three setters throw.
         */
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?): Unit =
            throw UnsupportedOperationException("keys are made by the key store's generator")
        override fun engineSetCertificateEntry(alias: String, cert: Certificate): Unit =
            throw UnsupportedOperationException("keys are made by the key store's generator")
        override fun engineStore(stream: OutputStream?, password: CharArray?): Unit =
            throw UnsupportedOperationException("the device key store is not written to a stream")
    }

    /** The certificate of a generated key: carries its public key. */
    private class KeyCertificate(private val key: PublicKey) : Certificate("X.509") {
        override fun getPublicKey() = key
        /**
         * The device's certificate is self-signed X.509 with an encoded form; here there is none,
         * and verify always throws.
         */
        override fun getEncoded(): ByteArray = throw CertificateEncodingException("no encoded form")
        override fun verify(key: PublicKey): Unit = throw UnsupportedOperationException()
        override fun verify(key: PublicKey, sigProvider: String?): Unit = throw UnsupportedOperationException()
        override fun toString() = "KeyCertificate(${key.algorithm})"
    }

    private class Generator(private val entries: MutableMap<String, KeyPair>) : KeyPairGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null

        override fun initialize(keysize: Int, random: SecureRandom?): Unit =
            throw InvalidParameterException("the key store's generator takes a KeyGenParameterSpec")

        override fun initialize(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            spec = params as? KeyGenParameterSpec
                ?: throw InvalidAlgorithmParameterException("expected a KeyGenParameterSpec, got $params")
        }

        override fun generateKeyPair(): KeyPair {
            val spec = spec ?: throw IllegalStateException("not initialised")
            // An ordinary RSA generator from another provider makes the pair.
            val provider = Security.getProviders("KeyPairGenerator.RSA").first { it.name != NAME }
            val pair = KeyPairGenerator.getInstance("RSA", provider).run {
                // Only the spec's size and alias count: its purposes, paddings, digests and
                // authentication rules, which the device enforces on use, are ignored.
                initialize(if (spec.keySize > 0) spec.keySize else 2048)
                generateKeyPair()
            }
            entries[spec.keystoreAlias] = pair
            return pair
        }
    }
}

/** Installs a fresh [AndroidKeyStoreProvider] for each test and takes it away afterwards. */
class AndroidKeyStoreRule : ExternalResource() {
    override fun before() {
        Security.removeProvider(AndroidKeyStoreProvider.NAME)
        Security.addProvider(AndroidKeyStoreProvider())
    }

    override fun after() {
        Security.removeProvider(AndroidKeyStoreProvider.NAME)
    }
}
