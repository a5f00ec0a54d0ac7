/*
 * Opens driving directions to a destination in one of three map providers: Baidu, Amap or Tencent.
 * Each public navigate method first checks whether that provider's app package is installed by
 * scanning the installed package list. If it is, the method launches the app through its own URI
 * scheme. Otherwise it shows a short toast and, one second later, opens the provider's web route
 * planner through a private helper. The three web helpers take their coordinates in differing
 * orders, so each caller passes lat and lng in the order its helper declares.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.widget.Toast

/**
 * 启动地图导航软件\网络版地图(百度，高德，腾讯)
 */
object NavigationLauncher {

    /*************************网络版********************** */

    /**
     * 打开百度地图网站导航
     */
    private fun openBaiduWeb(lat: Double, lng: Double, destinationAddress: String, context: Context) {
        // 百度地图网站导航Web API，在百度地图中打开The url of the navigation API
        val url = "https://api.map.baidu.com/direction"

        //构造请求参数
        val intent = Intent()
        // Values added through appendQueryParameter are percent-encoded by the builder, so
        // separators such as the comma, colon and bar reach the site encoded.
        intent.run {
            action = Intent.ACTION_VIEW
            data = Uri.parse(url).buildUpon().run {
                appendQueryParameter("origin", "")
                // Coordinates and name are packed into one value; lat 22.19, lng 113.54 and name
                // Plaza give latlng:22.19,113.54|name:Plaza before encoding.
                appendQueryParameter(
                    "destination",
                    "latlng:" + lat + "," + lng + "|name:" + destinationAddress
                )
                appendQueryParameter("output", "html")
                build()
            }
            context.startActivity(this)
        }
    }

    /**
     * 打开高德地图网站导航
     */
    private fun openAmapWeb(lng: Double, lat: Double, destinationAddress: String, context: Context) {
        // 地图网站导航Web API，在高德地图中打开The url of the navigation API
        val url = "https://uri.amap.com/navigation"

        //构造请求参数
        val intent = Intent()
        // Unlike the other two web helpers, this one takes longitude first, matching the
        // longitude,latitude,name order of the to value; navigateWithAmap passes lng before lat to
        // match.
        intent.run {
            action = Intent.ACTION_VIEW
            data = Uri.parse(url).buildUpon().let {
                // 终点坐标按“经度,纬度,名称”排列
                it.appendQueryParameter("to", lng.toString() + "," + lat + "," + destinationAddress)
                it.appendQueryParameter("mode", "car")
                it.appendQueryParameter("policy", "1")
                it.appendQueryParameter("src", "mypage")
                it.appendQueryParameter("coordinate", "gaode")
                it.appendQueryParameter("callnative", "0")
                it.build()
            }
            context.startActivity(this)
        }
    }

    /**
     * 打开腾讯地图网站导航
     */
    private fun openTencentWeb(destinationAddress: String, lat: Double, lng: Double, context: Context) {
        // 腾讯地图网站导航Web API，在腾讯地图中打开The url of the navigation API
        val url = "https://apis.map.qq.com/uri/v1/routeplan"

        //构造请求参数
        val intent = Intent()
        intent.run {
            action = Intent.ACTION_VIEW
            data = Uri.parse(url).buildUpon().let {
                it.appendQueryParameter("to", destinationAddress) //终点地址名称
                // The coordinate pair is latitude first, e.g. 22.19,113.54, the reverse of the
                // Amap web helper's order.
                it.appendQueryParameter("tocoord", lat.toString() + "," + lng)
                it.appendQueryParameter("policy", "1")
                it.appendQueryParameter("referer", "")
                it.appendQueryParameter("type", "drive")
                it.build()
            }
            context.startActivity(this)
        }
    }

    /*************************客户端********************** */

    /**
     * 百度地图是否已安装
     */
    fun isBaiduInstalled(context: Context): Boolean {
        return isPackageInstalled(context, "com.baidu.BaiduMap")
    }

    /**
     * 检查是否安装了指定APP
     * @param context 上下文
     * @param packageName 包名
     */
    fun isPackageInstalled(context: Context, packageName: String): Boolean {
        // Builds the full list of installed package names and then checks membership, so every
        // call walks each package the system reports; all three isXInstalled checks go through
        // here.
        return context.packageManager.getInstalledPackages(0).map {
            it.packageName
        }.let {
            it.contains(packageName)
        }
    }

    /**
     * 高德地图是否已安装
     */
    fun isAmapInstalled(context: Context): Boolean {
        return isPackageInstalled(context, "com.autonavi.minimap")
    }

    /**
     * 百度地图导航
     */
    fun navigateWithBaidu(context: Context, lat: Double, lng: Double, destinationAddress: String) {
        if (isBaiduInstalled(context)) {
            val intent = Intent()
            intent.run {
                // 启动百度地图
                data = Uri.parse(
                    "baidumap://map/direction?" +
                            "destination=latlng:" + lat + "," + lng + "|name:" + destinationAddress
                ).buildUpon().run {
                    appendQueryParameter("mode", "driving")
                    build()
                }
                context.startActivity(this)
            }
        } else {
            Toast.makeText(context, "百度地图未安装！即将为您跳转百度地图网页版。", Toast.LENGTH_SHORT).show()
            // Handler() binds to the calling thread's Looper, so this must run on a thread that
            // has one, such as the main thread; the web page opens 1000 ms after the toast
            // appears.
            Handler().postDelayed({
                openBaiduWeb(lat, lng, destinationAddress, context)
            }, 1000)
        }
    }


    /**
     * 高德地图导航
     */
    fun navigateWithAmap(context: Context, lat: Double, lng: Double, destinationAddress: String) {
        if (isAmapInstalled(context)) {
            val intent = Intent()
            intent.run {
                action = Intent.ACTION_VIEW
                addCategory(Intent.CATEGORY_DEFAULT)
                // 启动高德地图
                data = Uri.parse(
                    "amapuri://route/plan/"
                ).buildUpon().run {
                    // Latitude and longitude go in separate parameters here, unlike the combined
                    // to value of the web fallback; dev and t carry fixed values.
                    appendQueryParameter("dlat", lat.toString())
                    appendQueryParameter("dlon", lng.toString())
                    appendQueryParameter("dname", destinationAddress)
                    appendQueryParameter("dev", "0")
                    // 导航方式
                    appendQueryParameter("t", "0")
                    build()
                }
                context.startActivity(this)
            }
        } else {
            Toast.makeText(context, "高德地图未安装！即将为您跳转高德地图网页版。", Toast.LENGTH_SHORT).show()
            // Arguments go lng first to match openAmapWeb's parameter order.
            Handler().postDelayed({
                openAmapWeb(lng, lat, destinationAddress, context)
            }, 1000)
        }
    }

    /**
     * 腾讯地图导航
     */
    fun navigateWithTencent(
        context: Context,
        lat: Double,
        lng: Double,
        destinationAddress: String
    ) {
        if (isTencentInstalled(context)) {
            val intent = Intent()
            intent.run {
                action = Intent.ACTION_VIEW
                // 启动腾讯地图
                data = Uri.parse(
                    "qqmap://map/routeplan"
                ).buildUpon().run {
                    appendQueryParameter("type", "drive")
                    appendQueryParameter("from", "")
                    appendQueryParameter("fromcoord", "")
                    appendQueryParameter("to", destinationAddress)
                    // tocoord is latitude,longitude, the same order the Tencent web helper uses,
                    // though the policy value differs from that helper's.
                    appendQueryParameter("tocoord", lat.toString() + "," + lng)
                    appendQueryParameter("policy", "0")
                    appendQueryParameter("referer", "im")
                    build()
                }
                context.startActivity(this)
            }
        } else {
            Toast.makeText(context, "腾讯地图未安装！即将为您跳转腾讯地图网页版。", Toast.LENGTH_SHORT).show()
            Handler().postDelayed({
                // openTencentWeb takes the address first, then lat and lng.
                openTencentWeb(destinationAddress, lat, lng, context)
            }, 1000)
        }
    }

    /**
     * 腾讯地图是否已安装
     */
    fun isTencentInstalled(context: Context): Boolean {
        return isPackageInstalled(context, "com.tencent.map")
    }

}
