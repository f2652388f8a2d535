/*
 * Handles a tap on a color item. When the adapter's lastPosition equals the palette-name layout
 * id, it vibrates the card, copies a hex string built from the item position to the clipboard, and
 * shows a toast naming that value. Otherwise it hands the position to the adapter's differ, used
 * as a nullable (Int) -> Unit callback.
 */
package app.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.HapticFeedbackConstants
import android.view.View
import app.wallpapers.util.AppHelper
import com.cytanex.wallpapers.R

class ColorNameClickListener(
    private val adapter: CollectionAdapter,
    private val holder: ColorViewHolder,
    private val position: Int,
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        if (adapter.lastPosition == R.layout.item_palette_name) {
            holder.colorCard.performHapticFeedback(
                HapticFeedbackConstants.VIRTUAL_KEY,
                HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING,
            )
            val colorHex = CollectionAdapter.formatHexColor(position)
            val clipboard =
                adapter.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Color", colorHex)
            clipboard.setPrimaryClip(clip)
            AppHelper.showToast(adapter.context, "Copied to clipboard: $colorHex")
        } else {
            // If differ is null nothing runs; if it holds some other non-function object, the cast
            // throws ClassCastException.
            @Suppress("UNCHECKED_CAST")
            (adapter.differ as ((Int) -> Unit)?)?.invoke(position)
        }
    }
}
