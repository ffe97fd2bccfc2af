package c.b.b.a.a;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * Stand-in for the ad SDK's banner view: a plain grey box that keeps its unit, size and request.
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
