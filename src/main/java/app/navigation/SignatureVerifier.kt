/*
 * Computes the SHA-1 fingerprint of the running app's first signing certificate and compares it
 * with a stored value. getSignatureHash reads the package's signatures through PackageManager,
 * parses the first one as an X.509 certificate, digests its encoding, and formats the bytes with
 * toHexString; isSignatureValid checks that string against expectedHash. expectedHash is a mutable
 * @JvmField, so callers can replace it before checking.
 */
package app.navigation

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateEncodingException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.Locale

object SignatureVerifier {

    // SHA-1 fingerprint of the expected signing certificate
    @JvmField
    var expectedHash = "47:69:39:1F:75:E9:B7:1F:68:8B:5D:24:7C:86:BA:6B:A9:70:11:BC"
        .trim { it <= ' ' }

    /**
     * Exact string match, so a null hash or a lower-case or differently separated value gives
     * false.
     */
    fun isSignatureValid(context: Context): Boolean {
        return getSignatureHash(context) == expectedHash
    }

    // Colon-separated SHA-1 fingerprint of the app's first signing certificate
    fun getSignatureHash(context: Context): String? {
        var hexString: String? = null
        val pm = context.packageManager
        val packageName = context.packageName
        var packageInfo: PackageInfo? = null
        try {
            packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // Only the first signature is fingerprinted; any further signers are ignored.
        val signatures = packageInfo!!.signatures
        val certificate = signatures[0].toByteArray()
        val input: InputStream = ByteArrayInputStream(certificate)
        var cf: CertificateFactory? = null
        try {
            cf = CertificateFactory.getInstance("X509")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        var c: X509Certificate? = null
        try {
            c = cf?.generateCertificate(input) as X509Certificate
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val md = MessageDigest.getInstance("SHA1")
            // The digest covers the whole encoded certificate, not only its key, despite the
            // variable name.
            val publicKey = md.digest(c?.encoded)
            hexString = toHexString(publicKey)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: CertificateEncodingException) {
            e.printStackTrace()
        }
        return hexString?.trim { it <= ' ' }
    }

    // Upper-case hex bytes joined by ':'
    fun toHexString(arr: ByteArray): String {
        val sb = StringBuilder(arr.size * 2)
        for (i in arr.indices) {
            // Negative bytes are sign-extended, so -1 becomes "ffffffff" and is cut to its last
            // two digits, "FF"; 10 becomes "a" and is padded to "0A".
            var appendString = Integer.toHexString(arr[i].toInt())
            val length = appendString.length
            if (length == 1) appendString = "0$appendString"
            if (length > 2) appendString = appendString.substring(length - 2, length)
            sb.append(appendString.uppercase(Locale.getDefault()))
            // No separator after the last byte, so 20 digest bytes give 59 characters.
            if (i < arr.size - 1) sb.append(':')
        }
        return sb.toString()
    }
}
