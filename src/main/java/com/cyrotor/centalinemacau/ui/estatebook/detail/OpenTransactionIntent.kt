/*
 * Intent block that ignores the intent it is given and starts TransactionActivity with a new
 * intent. That intent carries the estate name and district of the book detail cell as search
 * extras.
 */
package com.cyrotor.centalinemacau.ui.estatebook.detail

import app.adapter.Cell
import android.content.Intent
import androidx.core.os.bundleOf
import app.estate.cell.BookDetailCell
import com.cyrotor.centalinemacau.ui.transaction.TransactionActivity

class OpenTransactionIntent(
    private val activity: EstateBookDetailActivity,
    private val cell: Cell
) : (Intent) -> Unit {
    fun openTransaction(intent: Intent) {
                        activity.startActivity(
                            Intent(
                                activity,
                                TransactionActivity::class.java
                            ).putExtras(
                                bundleOf(
                                    "SEARCH_TITLE" to (cell as BookDetailCell).bookDetail.estateName,
                                    "SEARCH_REGION" to cell.bookDetail.district,
                                    "SEARCH_SALE_TYPE" to "S",
                                )
                            )
                        )
                    }

    override fun invoke(p1: Intent) {
        openTransaction(p1)
    }
}
