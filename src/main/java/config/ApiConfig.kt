package config

/**
 * The addresses the app builds share links, mini-program pages, QR-code scenes and images from.
 * Every one hangs off a single setting, the system property [BASE_URL_PROPERTY] (the backend's
 * root; NetworkModule's Retrofit base URL reads it too), so a run points them all at one machine.
 * The scene and link prefixes end where the caller appends a key id.
 */
object ApiConfig {

    /**
     * Read on every access, so setting it mid-run changes every address from the next call.
     */
    const val BASE_URL_PROPERTY = "macao.api.base"

    /** The backend root without a trailing slash. */
    @JvmStatic
    fun root(): String = System.getProperty(BASE_URL_PROPERTY, "https://api.example").trimEnd('/')

    /** Share link of a building; the caller appends its key id. */
    val baseUrl: String
        /**
         * Without the JvmName the getter would clash with getBaseUrl() on the JVM.
         */
        @JvmName("baseUrlValue") get() = "${root()}/h5/building?KeyId="

    fun baseUrl(): String = baseUrl

    fun getBaseUrl(): String = baseUrl

    /** Mini-program page of a building. */
    val page: String
        /**
         * Renamed so the getter and page() do not clash on the JVM.
         */
        @JvmName("pageValue") get() = "${root()}/pages/building/detail"

    fun page(): String = page

    /** Mini-program page of a shop and of the estate book. */
    val pagePath: String
        /**
         * Renamed so the getter does not clash with getPagePath() on the JVM.
         */
        @JvmName("pagePathValue") get() = "${root()}/pages/shop/detail"

    fun getPagePath(): String = pagePath

    val miniPagePath: String get() = "${root()}/pages/estatebook/detail"

    /** Mini-program page that posters open. */
    val miniPage: String get() = "${root()}/pages/poster"

    /** Mini-program page of an agent's card. */
    val qrCodePage: String get() = "${root()}/pages/agent/detail"

    /** Scene of an agent's QR code; the caller appends the agent's key id. */
    val qrCodeUrlPrefix: String get() = "${root()}/h5/agent?KeyId="

    /** Scene of an estate-book QR code; the caller appends the book's code. */
    val scene: String get() = "${root()}/h5/estatebook?KeyId="

    /**
     * The same value as scene.
     */
    val scenePrefix: String get() = scene

    /** Scene of a building poster; the caller appends the building's key id. */
    val sceneBaseUrl: String get() = "${root()}/h5/poster?KeyId="

    /**
     * The same value as sceneBaseUrl.
     */
    fun getSceneBase(): String = sceneBaseUrl

    /** Web page of an article or shop; the caller appends its code. */
    val h5BaseUrl: String get() = "${root()}/h5/article?Code="

    /** The mini program that article posters open. */
    val miniAppId: String get() = "${root()}/pages/article/detail"

    val couponImageUrl: String get() = "${root()}/images/coupon.png"

    val claimButtonImageUrl: String get() = "${root()}/images/coupon_claim.png"

    val claimedButtonImageUrl: String get() = "${root()}/images/coupon_claimed.png"

    /** The building-loan picture. */
    fun baseImageUrl(): String = "${root()}/images/building_loan.png"

    /** The building-loan picture, as the image list the image browser shows. */
    fun propertyImages(): ArrayList<String> = arrayListOf(baseImageUrl())

    /**
     * Each call returns a new list, so callers may change it.
     */
    fun getPropertyImages(): ArrayList<String> = propertyImages()
}
