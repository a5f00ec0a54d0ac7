/*
 * Shows a row of tabs for the building media kinds "image", "image_360", "image_kol" and
 * "image_plan". showModels makes the requested tabs visible and records them in indicatorViews.
 * selectModel and clicks highlight one recorded tab and grey out the rest. Since highlighting
 * walks only the recorded list, selecting before showModels changes nothing. Strings other than
 * the four keys are ignored.
 */
package com.cyrotor.centalinemacau.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cyrotor.centalinemacau.R
import app.util.setOnDebouncedClickListener
import app.util.setTextColorValue
import app.util.setViewBackgroundRes
import app.util.visible

class BuildingDetailIndicatorView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
  /**
   * Kotlin runs initializers in declaration order, so the layout must be inflated here, before the
   * findViewById properties below read from it.
   */
  init {
    inflate(context, R.layout.view_building_detail_indicator, this)
  }

  /**
   * Holds the tabs shown so far, in request order, without duplicates; showModels only adds to it
   * and never hides a tab.
   */
  private val indicatorViews = arrayListOf<AppCompatTextView>()
  private val photographIndicator: AppCompatTextView = findViewById(R.id.tvPhotograph)
  private val tour360Indicator: AppCompatTextView = findViewById(R.id.tv360)
  private val kolIndicator: AppCompatTextView = findViewById(R.id.tvKol)
  private val planIndicator: AppCompatTextView = findViewById(R.id.tvPlanImage)

  /**
   * Each tab first updates the highlight and then passes its key to callback. A 0L debounce
   * interval is passed to each click listener.
   */
  fun setOnModelClickListener(callback: (String) -> Unit) {
    photographIndicator.setOnDebouncedClickListener(0L) {
      selectModel("image")
      callback("image")
    }
    tour360Indicator.setOnDebouncedClickListener(0L) {
      selectModel("image_360")
      callback("image_360")
    }
    kolIndicator.setOnDebouncedClickListener(0L) {
      selectModel("image_kol")
      callback("image_kol")
    }
    planIndicator.setOnDebouncedClickListener(0L) {
      selectModel("image_plan")
      callback("image_plan")
    }
  }

  fun selectModel(model: String) {
    when (model) {
      "image_plan" -> {
        highlightSelected(R.id.tvPlanImage)
      }

      "image_360" -> {
        highlightSelected(R.id.tv360)
      }

      "image_kol" -> {
        highlightSelected(R.id.tvKol)
      }

      "image" -> {
        highlightSelected(R.id.tvPhotograph)
      }
    }
  }

  fun showModels(list: MutableList<String>) {
    list.forEach {
      when (it) {
        "image_plan" -> {
          // The contains check keeps a repeated key in list, or a second showModels call, from
          // adding the same tab twice.
          if (!indicatorViews.contains(planIndicator)) {
            planIndicator.visible()
            indicatorViews.add(planIndicator)
          }
        }

        "image_360" -> {
          if (!indicatorViews.contains(tour360Indicator)) {
            tour360Indicator.visible()
            indicatorViews.add(tour360Indicator)
          }
        }

        "image_kol" -> {
          if (!indicatorViews.contains(kolIndicator)) {
            kolIndicator.visible()
            indicatorViews.add(kolIndicator)
          }
        }

        "image" -> {
          if (!indicatorViews.contains(photographIndicator)) {
            photographIndicator.visible()
            indicatorViews.add(photographIndicator)
          }
        }
      }
    }
  }

  /**
   * Matches by view id. For example, after showModels(["image", "image_plan"]), passing
   * R.id.tvPlanImage gives tvPlanImage the blue background and white text, while tvPhotograph
   * loses its background and takes colorBlacksHalf text.
   */
  fun highlightSelected(selectedIndicatorId: Int) {
    indicatorViews.forEach { indicatorView ->
      if (indicatorView.id == selectedIndicatorId) {
        indicatorView.setViewBackgroundRes(R.drawable.bg_blue_indicator)
        indicatorView.setTextColorValue(
          indicatorView.resources.getColor(
            android.R.color.white
          )
        )
      } else {
        indicatorView.background = null
        indicatorView.setTextColorValue(indicatorView.resources.getColor(R.color.colorBlacksHalf))
      }
    }
  }

  companion object {

  }
}
