package unnamed

import android.content.Context
import android.widget.LinearLayout
import kotlinx.android.synthetic.main.view_payment_gateway.view.*
import whiz.android.dpuplus.prd.R

/** A payment gateway button: shows the gateway's title and hands the gateway on when tapped. */
class PaymentGatewayView(context: Context) : LinearLayout(context) {

  init {
    inflate(context, R.layout.view_payment_gateway, this)
  }

  fun bind(gateway: PaymentGateway, onClick: (PaymentGateway) -> Unit) {
    tvGatewayTitle.text = gateway.title
    tvGatewayTitle.setOnClickListener { onClick(gateway) }
  }
}
