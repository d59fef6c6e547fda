/*
 * Hosts the editor's toolbar: it inflates a fixed layout of EditorToolBarButton children and turns
 * their taps into onButtonClick callbacks on one ToolBarListener. Four buttons reach the listener
 * through click handlers that report each button's own type. Touch events from the other buttons
 * go through onTouchToolbar, which repeats UNDO and REDO on a Handler while the finger stays down.
 * The listener must be set with setOnClickListenerToolbar first; until then every tap is dropped.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;
import butterknife.Unbinder;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public class EditorToolBar extends FrameLayout {

  @BindView(R.id.firstLeftButton) EditorToolBarButton firstLeftButton;
  @BindView(R.id.secondLeftButton) EditorToolBarButton secondLeftButton;
  @BindView(R.id.thirdLeftButton) EditorToolBarButton thirdLeftButton;
  @BindView(R.id.thirdRightButton) EditorToolBarButton thirdRightButton;

  private Unbinder unbinder;
  private ToolBarListener listener;

  /**
   * Type of the button touched last. The repeat loop reads it on every tick, so it reports
   * whichever button was touched most recently.
   */
  private EditorToolBarButton.ToolBarButtonType lastType;

  /**
   * Created with no Looper argument, so it posts to the thread that builds the view, and the
   * repeat ticks run on that thread.
   */
  private final Handler handler = new Handler();
  /**
   * Re-posts itself every 150 ms, so holding UNDO or REDO fires about 6–7 clicks per second until
   * ACTION_UP or ACTION_CANCEL removes it.
   */
  private Runnable repeatRunnable = new Runnable() {
    @Override
    public void run() {
      if (lastType != null) {
        listener.onButtonClick(lastType);
        handler.postDelayed(repeatRunnable, 150);
      }
    }
  };

  public EditorToolBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  private void initView() {
    View view = FrameLayout.inflate(getContext(), R.layout.custom_editor_toolbar, this);
    unbinder = ButterKnife.bind(this, view);
  }

  @OnClick void onClickFirstLeftButton() {
    if (listener != null)
      listener.onButtonClick(firstLeftButton.getType());
  }

  @OnClick void onClickSecondLeftButton() {
    if (listener != null)
      listener.onButtonClick(secondLeftButton.getType());
  }

  @OnClick void onClickThirdLeftButton() {
    if (listener != null)
      listener.onButtonClick(thirdLeftButton.getType());
  }

  @OnClick void onClickThirdRightButton() {
    if (listener != null)
      listener.onButtonClick(thirdRightButton.getType());
  }

  @OnTouch void onTouchToolbar(View view, MotionEvent motionEvent) {
    if (listener != null && view instanceof EditorToolBarButton) {
      EditorToolBarButton.ToolBarButtonType type = ((EditorToolBarButton) view).getType();
      lastType = type;
      if (type == EditorToolBarButton.ToolBarButtonType.UNDO || type == EditorToolBarButton.ToolBarButtonType.REDO) {
        // Undo and redo repeat while the button is held down
        switch (motionEvent.getAction()) {
          case MotionEvent.ACTION_DOWN:
            // Posting at once gives the first click immediately. A press held 400 ms fires at 0,
            // 150 and 300 ms, which is three clicks.
            handler.post(repeatRunnable);
            break;
          case MotionEvent.ACTION_UP:
          case MotionEvent.ACTION_CANCEL:
            handler.removeCallbacks(repeatRunnable);
            break;
        }
      } else {
        // Types other than UNDO and REDO go straight to the listener with no repeat scheduled.
        listener.onButtonClick(type);
      }
    }
  }

  public void setOnClickListenerToolbar(ToolBarListener listener) {
    this.listener = listener;
  }

  public interface ToolBarListener {
    void onButtonClick(EditorToolBarButton.ToolBarButtonType type);
  }
}
