package c.b.b.a.a;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * Stand-in for the ad SDK's banner view: a plain grey strip, 50 dp high, that keeps its unit, size
 * and request.
 * Nothing is fetched.
 */
public class k extends View {
    public String unitId;
    public g size;
    public f request;

    public k(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
        setMinimumHeight((int) (50 * context.getResources().getDisplayMetrics().density));
    }

    /** A banner's height (its minimum) across the width its container gives. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), getSuggestedMinimumHeight());
    }

    public void setAdUnitId(String adUnitId) {
        this.unitId = adUnitId;
    }

    public void setAdSize(g adSize) {
        this.size = adSize;
    }

    public void a(f adRequest) {
        this.request = adRequest;
    }
}
