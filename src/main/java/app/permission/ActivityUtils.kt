/*
 * Extension shortcuts that pass the calling FragmentActivity to app.util sharing helpers;
 * showHkPrice forwards an empty string when no price is given.
 */
package app.permission

import app.util.shareMiniProgram
import app.util.shareSaleActivity
import androidx.fragment.app.FragmentActivity
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.SaleActivitylistResponse

fun FragmentActivity.showHkPrice(hkPrice: String = ""){
    shareMiniProgram(this,hkPrice)
}


fun FragmentActivity.showSaleActivities(params: SaleActivitylistResponse){
    shareSaleActivity(this,params)
}
