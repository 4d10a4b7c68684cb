package unnamed

import android.content.Context
import android.widget.LinearLayout
import kotlinx.android.synthetic.main.view_item_detail.view.*
import whiz.android.dpuplus.prd.R

/** One line of a payment's items: the item's name and its amount. */
class ItemDetailView(context: Context) : LinearLayout(context) {

  init {
    inflate(context, R.layout.view_item_detail, this)
  }

  fun bind(name: String, amountText: String) {
    tvItemName.text = name
    tvItemAmount.text = amountText
  }
}
