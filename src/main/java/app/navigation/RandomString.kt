/*
 * Returns length random letters and digits; zero or negative length yields an empty string.
 */
package app.navigation

fun randomString(length: Int): String {
    val charset = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
    return (1..length)
        .map { _ -> kotlin.random.Random.nextInt(charset.length) }
        .map(charset::get)
        .joinToString("");
}
