/*
 * Shows a single-choice dialog listing the names of the external inputs passed in, and gives the
 * list to ExternalInputChoice for the OK button. The row click handler and the OK listener receive
 * the same IntRef, which starts at -1.
 */
package app.tvremote.upgrade

import android.app.AlertDialog
import android.content.Context
import app.ui.dialog.DialogClickHandler
import app.util.DialogCancelListener
import app.util.DialogClickListener
import com.connectsdk.core.ExternalInputInfo
import solmenia.app.tvremote.ui.activity.MainActivity
import kotlin.jvm.internal.Ref
import tv.remote.universal.wifiremote.R

/**
 * Variant 0 shows an input picker. (R8 had merged two more variants into this class; they are in
 * MainActivityDialogVariants.kt.)
 */
class MainActivityDialogHandler(private val activity: MainActivity, private val variant: Int) : (Any?) -> Unit {
    override operator fun invoke(p1: Any?) {
        when (variant) {
            0 -> {
                // Any other variant does nothing. p1 must be a list of ExternalInputInfo, and an
                // empty list shows no dialog.
                val extinputInfoList: MutableList<ExternalInputInfo> = p1 as MutableList<ExternalInputInfo>
                if (extinputInfoList.isNotEmpty()) {
                    // Names are copied in list order, so each dialog row's position equals its
                    // input's index in the list.
                    val arrayList = ArrayList<String>()
                    for (input in extinputInfoList) {
                        arrayList.add(input.name)
                    }
                    val array = arrayList.toTypedArray()
                    val listener = ExternalInputChoice(extinputInfoList)
                    val context: Context = activity
                    val builder = AlertDialog.Builder(context)
                    builder.setTitle(context.getString(R.string.select_an_input))

                    // Starts at -1, the same value given to setSingleChoiceItems for no checked
                    // row, so pressing OK before any tap passes -1 along.
                    val t = Ref.IntRef()
                    t.element = -1

                    builder.setSingleChoiceItems(array, -1, DialogClickHandler(t, 1))
                    builder.setPositiveButton(context.getString(R.string.ok), DialogClickListener(0, listener, t))
                    builder.setNegativeButton(context.getString(R.string.cancel), DialogCancelListener(2))
                    builder.create().show()
                }
            }
        }
    }
}
