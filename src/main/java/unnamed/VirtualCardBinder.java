/*
 * Injects a QR code repository by writing it straight into the virtual-card view model.
 */
package unnamed;

import whiz.android.dpuplus.presentation.virtual_card.VirtualCardViewModel;

public final class VirtualCardBinder {
    public static final void setState(VirtualCardViewModel target, QRCodeRepository state) {
        target.qrCodeRepository = state;
    }
}
