package views

import android.view.View
import app.bindingadapters.ViewStateUtils

fun View.setEnabledRecursive(enable: Boolean) = ViewStateUtils.setEnabledRecursive(this, enable)
