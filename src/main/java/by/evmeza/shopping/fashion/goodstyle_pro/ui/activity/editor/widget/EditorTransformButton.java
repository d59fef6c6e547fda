/*
 * A four-way control for the editor whose buttons send EditAction values to one TransformListener,
 * repeating the action for as long as a button is held. setTypeTransform switches the four
 * EditorButton children between a scale/rotate set and a move set. onTouchTransform, wired to all
 * four buttons by the binding, records the touched button's type and starts or stops
 * repeatRunnable on the Handler. onMeasure gives both dimensions the smaller of the two incoming
 * specs.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTouch;
import butterknife.Unbinder;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.model.EditAction;

public class EditorTransformButton extends LinearLayout {

  @BindView(R.id.up_transform) EditorButton up_transform;
  @BindView(R.id.left_transform) EditorButton left_transform;
  @BindView(R.id.right_transform) EditorButton right_transform;
  @BindView(R.id.down_transform) EditorButton down_transform;

  private Unbinder unbinder;

  /**
   * Starts as NONE after initView. Each touch overwrites it with the touched button's type, which
   * the repeat loop then reports.
   */
  private EditAction currentType;
  private TransformListener listener;

  private final Handler handler = new Handler();
  /**
   * Re-posts every 150 ms, about 6–7 actions per second, until ACTION_UP or ACTION_CANCEL removes it. A current
   * type of NONE stops the chain without posting again.
   */
  private Runnable repeatRunnable = new Runnable() {
    @Override
    public void run() {
      if (currentType != EditAction.NONE) {
        listener.onTransformAction(currentType);
        handler.postDelayed(repeatRunnable, 150);
      }
    }
  };

  public EditorTransformButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
    currentType = EditAction.NONE;
  }

  private void initView() {
    View view = LinearLayout.inflate(getContext(), R.layout.custom_editor_transform_button, this);
    unbinder = ButterKnife.bind(this, view);
  }

  private void showScaleRotateButtons() {
    // Up and down scale, left and right rotate; showTransformButtons maps the same four positions
    // to the four BIAS directions.
    up_transform.setType(EditAction.SCALE_PLUS);
    left_transform.setType(EditAction.ROTATE_LEFT);
    right_transform.setType(EditAction.ROTATE_RIGHT);
    down_transform.setType(EditAction.SCALE_MINUS);
  }

  private void showTransformButtons() {
    up_transform.setType(EditAction.BIAS_UP);
    left_transform.setType(EditAction.BIAS_LEFT);
    right_transform.setType(EditAction.BIAS_RIGHT);
    down_transform.setType(EditAction.BIAS_DOWN);
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Passes the MeasureSpec with the smaller size to both dimensions. The smaller
    // size wins: EXACTLY 300 px against EXACTLY 200 px measures as 200 × 200.
    final int min = MeasureSpec.getSize(widthMeasureSpec) <= MeasureSpec.getSize(heightMeasureSpec)
        ? widthMeasureSpec : heightMeasureSpec;
    // On a tie the width spec is used, and the chosen spec keeps its own mode, not only its size.
    super.onMeasure(min, min);
  }

  @OnTouch void onTouchTransform(View view, MotionEvent motionEvent) {
    // With no listener set, touches are ignored and nothing is posted, because the repeat loop
    // calls the listener without checking it.
    if (listener != null && view instanceof EditorButton) {
      EditAction type = ((EditorButton) view).getType();
      currentType = type;
      // The action repeats while the button is held down
      switch (motionEvent.getAction()) {
        case MotionEvent.ACTION_DOWN:
          // Posting at once makes the action fire on press. Holding 1 s fires it at 0, 150, 300,
          // 450, 600, 750 and 900 ms, which is seven times.
          handler.post(repeatRunnable);
          break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
          handler.removeCallbacks(repeatRunnable);
          break;
      }
    }
  }

  public void setListener(TransformListener listener) {
    this.listener = listener;
  }

  public void setTypeTransform(TransformMode type) {
    // TransformMode.NONE matches no case, so it leaves the buttons' current types unchanged.
    switch (type) {
      case SCALE_ROTATE:
        showScaleRotateButtons();
        break;
      case TRANSFORM:
        showTransformButtons();
        break;
    }
  }

  public enum TransformMode {
    SCALE_ROTATE, TRANSFORM, NONE
  }

  public interface TransformListener {

    void onTransformAction(EditAction type);
  }
}
