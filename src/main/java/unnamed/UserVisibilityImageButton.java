/*
 * Remembers the visibility last passed to setVisibility apart from what the view shows.
 * setVisibilityInternal with fromUser false changes what is shown but leaves getUserSetVisibility
 * alone. The field starts at 0, the value of View.VISIBLE.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class UserVisibilityImageButton extends ImageButton {
    private int userSetVisibility;

    @Override
    public void setVisibility(int visibility) {
        setVisibilityInternal(visibility, true);
    }

    public final void setVisibilityInternal(int visibility, boolean fromUser) {
        super.setVisibility(visibility);
        if (fromUser) {
            userSetVisibility = visibility;
        }
    }

    public final int getUserSetVisibility() {
        return userSetVisibility;
    }

    protected UserVisibilityImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
