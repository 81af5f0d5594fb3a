/*
 * Custom on/off switch drawn from four bitmaps: a wide bottom strip is cropped through a sliding
 * window to the frame's size, covered by the frame, and cut to shape by a mask. The checked flag
 * holds the state, and offset holds the drag distance, which shifts the window only while a finger
 * is down. A tap goes through the View click path to onClick, and a drag is handled in
 * onTouchEvent. Both flip checked, notify the OnChangeListener and reset offset to 0 before the
 * next draw.
 */
package com.example.rentcar.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.example.rentcar.R;

public class SwitchButton extends View implements View.OnClickListener
{

    private Bitmap bottomBitmap;
    private Bitmap pressedBitmap;
    private Bitmap frameBitmap;
    private Bitmap maskBitmap;
    
    private float touchX = 0f;
    private boolean checked = false;
    private float downX = 0f;
    private Rect frameRect = null;
    private Rect dstRect = null;
    
    /**
     * Drag distance in pixels. It stays within plus or minus slideRange and is 0 when no drag is
     * in progress.
     */
    private int offset = 0;
    /**
     * How far the window can slide: bottom width minus frame width. For example, widths of 100 and
     * 60 give 40.
     */
    private int slideRange;
    private Paint paint = null;
    
    private OnChangeListener changeListener = null;
    /**
     * Set when a move went the wrong way and was clamped to 0, so that the release is ignored
     * instead of being treated as a tap.
     */
    private boolean dragged = false;
    
    
    public SwitchButton(Context context)
    {
        this(context, null);
    }
    
    public SwitchButton(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }
    
    public SwitchButton(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initBitmaps();
    }
    
    public void initBitmaps()
    {
        bottomBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.switch_bottom);
        pressedBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.switch_btn_pressed);
        frameBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.switch_frame);
        maskBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.switch_mask);
        
        setOnClickListener(this);
        
        setOnTouchListener(new SwitchTouchListener(this));
        
        slideRange = bottomBitmap.getWidth() - frameBitmap.getWidth();
        frameRect = new Rect(0, 0, frameBitmap.getWidth(), frameBitmap.getHeight());
        dstRect = new Rect();
        
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setAlpha(255);
        // DST_IN keeps the pixels already drawn in the layer only where the mask bitmap is opaque,
        // which gives the switch its outline.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }
    
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // The size always equals the frame bitmap; the parent's measure specs are ignored.
        setMeasuredDimension(frameBitmap.getWidth(), frameBitmap.getHeight());
    }
    
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        
        if(offset > 0 || (offset == 0 && checked))
        {
            if(dstRect != null)
            {
                // When checked, the window starts at slideRange and moves left as offset grows.
                // With slideRange 40 and a bottom width of 100, an offset of 10 gives a window
                // from 30 to 90.
                dstRect.set(slideRange - offset, 0, bottomBitmap.getWidth() - offset, frameBitmap.getHeight());
            }
        }
        else if(offset < 0 || (offset == 0 && !checked))
        {
            if(dstRect != null)
            {
                // When unchecked, offset is negative while dragging, so the window moves right
                // from 0. An offset of -10 gives 10 to 70 for a frame 60 wide.
                dstRect.set(-offset, 0, frameBitmap.getWidth() - offset, frameBitmap.getHeight());
            }
        }
        
        // An offscreen layer is needed so the mask's DST_IN affects only the switch's own pixels
        // and not whatever lies behind the view.
        int saveCount = canvas.saveLayer(new RectF(frameRect), null, Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG | 
                Canvas.HAS_ALPHA_LAYER_SAVE_FLAG | Canvas.FULL_COLOR_LAYER_SAVE_FLAG | Canvas.CLIP_TO_LAYER_SAVE_FLAG);
        
        canvas.drawBitmap(bottomBitmap, dstRect, frameRect, null);
        
        canvas.drawBitmap(pressedBitmap, dstRect, frameRect, null);
        
        canvas.drawBitmap(frameBitmap, 0, 0, null);
        
        canvas.drawBitmap(maskBitmap, 0, 0, paint);
        
        canvas.restoreToCount(saveCount);
    }

    public boolean onTouchEvent(MotionEvent event)
    {
        boolean handled = true;
        
        switch(event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                invalidate();
                handled = super.onTouchEvent(event);
                break;
                
            case MotionEvent.ACTION_MOVE:
                touchX = event.getX();
                offset = (int) (touchX - downX);
                // Dragging toward the current state has no effect: the offset is clamped to 0 and
                // dragged is set.
                if(checked && offset < 0 || !checked && offset > 0)
                {
                    dragged = true;
                    offset = 0;
                }
                if(Math.abs(offset) > slideRange)
                {
                	offset = (offset > 0) ? slideRange : -slideRange;
                }
                invalidate();
                break;
                
            case MotionEvent.ACTION_UP:
                // A release before half the range snaps back without a change. With slideRange 40,
                // an offset of 15 snaps back and an offset of 25 toggles.
                if(Math.abs(offset) > 0 && Math.abs(offset) < slideRange / 2)
                {
                    offset = 0;
                    invalidate();
                }
                else if(Math.abs(offset) > slideRange / 2 && Math.abs(offset) <= slideRange)
                {
                    offset = (offset > 0) ? slideRange : -slideRange;
                    
                    checked = !checked;
                    if(changeListener != null)
                    {
                        changeListener.onChanged(this, checked);
                    }
                    
                    invalidate();
                    
                    offset = 0;
                }
                else if(offset == 0 && dragged)
                {
                    offset = 0;
                    dragged = false;
                }
                else
                {
                    // A release with no movement lets View perform its click, which calls onClick.
                    handled = super.onTouchEvent(event);
                }
                break;

            default:
                invalidate();
                handled = super.onTouchEvent(event);
                break;
        }
        
        return handled;
    }
    
    public void setOnChangeListener(OnChangeListener changeListener)
    {
        this.changeListener = changeListener;
    }
    
    public interface OnChangeListener
    {
        void onChanged(SwitchButton button, boolean on);
    }

    public void onClick(View v)
    {
        // Offset is reset below before the scheduled redraw runs, so the draw shows the new
        // checked state at rest.
        offset = checked ? slideRange : -slideRange;
        checked = !checked;
        
        if(changeListener != null)
        {
            changeListener.onChanged(this, checked);
        }

        invalidate();
        
        offset = 0;
    }

}
