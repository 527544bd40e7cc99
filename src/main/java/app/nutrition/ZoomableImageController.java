/*
 * Pans and pinch-zooms the organs image by keeping a transformation matrix and applying it to the
 * touched ImageView on each event. One finger starts drag mode, a second finger starts zoom mode,
 * and lifting any finger ends both. Each move rebuilds the matrix from the copy saved when the
 * gesture began. Nothing is handled until setup() attaches the listener.
 */
package app.nutrition;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.food.med.MainActivity;

import android.app.Fragment;
import android.os.Bundle;

public class ZoomableImageController extends Fragment implements View.OnTouchListener {
    public final PointF startPoint;
    public final Matrix matrix;
    /**
     * Snapshot taken at gesture start. Moves reapply their offset to this copy instead of the
     * running matrix, so changes do not compound.
     */
    public final Matrix savedMatrix;
    /**
     * 0 means none, 1 drag and 2 zoom, as the log messages name them.
     */
    public int mode;
    public final PointF midPoint;
    public float oldDist;

    public ZoomableImageController() {
        super();
        this.matrix = new Matrix();
        this.savedMatrix = new Matrix();
        this.mode = 0;
        this.startPoint = new PointF();
        this.midPoint = new PointF();
        this.oldDist = 1;
    }

    /**
     * Straight-line distance in pixels between pointer indices 0 and 1, so the event must carry
     * two pointers. Example: (0,0) and (30,40) give 50.
     */
    public static float spacing(MotionEvent event) {
        return (float)Math.sqrt((event.getY(0) - event.getY(1)) * (event.getY(0) - event.getY(1)) + (event.getX(0) - event.getX(1)) * (event.getX(0) - event.getX(1)));
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        ((ImageView)view).setScaleType(ImageView.ScaleType.MATRIX);
        String[] names = {"DOWN", "UP", "MOVE", "CANCEL", "OUTSIDE", "POINTER_DOWN", "POINTER_UP", "7?", "8?", "9?"};
        StringBuilder sb = new StringBuilder();
        int action = event.getAction();
        // The mask strips the pointer index bits, which action >> 8 recovers for pointer down and
        // up.
        int actionCode = action & MotionEvent.ACTION_MASK;
        sb.append("event ACTION_").append(names[actionCode]);
        if (actionCode == MotionEvent.ACTION_POINTER_DOWN || actionCode == MotionEvent.ACTION_POINTER_UP) {
            sb.append("(pid ").append(action >> 8).append(")");
        }
        sb.append("[");
        for (int i = 0; i < event.getPointerCount(); i++) {
            sb.append("#").append(i).append("(pid ").append(event.getPointerId(i)).append(")=")
                    .append((int) event.getX(i)).append(",").append((int) event.getY(i));
            if (i + 1 < event.getPointerCount()) {
                sb.append(";");
            }
        }
        sb.append("]");
        Log.d("Touch Events ---------", sb.toString());

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                this.savedMatrix.set(this.matrix);
                this.startPoint.set(event.getX(), event.getY());
                Log.d("Touch", "mode=DRAG");
                this.mode = 1;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                this.mode = 0;
                Log.d("Touch", "mode=NONE");
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.mode == 1) {
                    this.matrix.set(this.savedMatrix);
                    // The offset is measured from the first touch, so dragging 10 px to the right
                    // shifts the image 10 px from where it was at the press.
                    this.matrix.postTranslate(event.getX() - this.startPoint.x, event.getY() - this.startPoint.y);
                } else if (this.mode == 2) {
                    float newDist = spacing(event);
                    Log.d("Touch", "newDist=" + newDist);
                    // Spacings of 5 px or less are ignored, which avoids huge ratios when the
                    // fingers nearly meet.
                    if (newDist > 5.0F) {
                        this.matrix.set(this.savedMatrix);
                        // Example: fingers 100 px apart at the start and 150 px now give a scale
                        // of 1.5 around the saved midpoint.
                        float scale = newDist / this.oldDist;
                        this.matrix.postScale(scale, scale, this.midPoint.x, this.midPoint.y);
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                this.oldDist = spacing(event);
                Log.d("Touch", "oldDist=" + this.oldDist);
                if (this.oldDist > 5.0F) {
                    this.savedMatrix.set(this.matrix);
                    this.midPoint.set((event.getX(0) + event.getX(1)) / 2.0F, (event.getY(0) + event.getY(1)) / 2.0F);
                    this.mode = 2;
                    Log.d("Touch", "mode=ZOOM");
                }
        }
        ((ImageView)view).setImageMatrix(this.matrix);
        // Returning true consumes every event, so the view keeps receiving the rest of the
        // gesture.
        return true;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // Returns the shared organs view instead of inflating a layout.
        return MainActivity.organsView;
    }

    public final void setup() {
        MainActivity.organsView.setOnTouchListener(this);
    }
}
