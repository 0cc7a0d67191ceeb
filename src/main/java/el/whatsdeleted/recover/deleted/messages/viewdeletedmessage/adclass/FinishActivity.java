package el.whatsdeleted.recover.deleted.messages.viewdeletedmessage.adclass;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import el.whatsdeleted.recover.deleted.messages.viewdeletedmessage.R;

/**
 * Exit confirmation screen, opened from StartActivity's back press. Cancel returns to the screen
 * below, and yes closes the whole task.
 */
public class FinishActivity extends Activity {

    private ImageView cancelButton,yesButton;


    private void initButtons() {
        cancelButton = findViewById(R.id.img_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // finish() closes only this screen, so StartActivity underneath resumes.
               FinishActivity.this.finish();
            }
        });
        yesButton = findViewById(R.id.img_yes);
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // finishAffinity() also finishes every activity below this one in the same
               // affinity, so the app leaves the screen.
               FinishActivity.this.finishAffinity();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_finish);

        FrameLayout nativetop = findViewById(R.id.fb_native_exit);
        // The frame exists only after setContentView inflates the layout, so the ad load has to
        // come after it.
        AdsApplication.loadAdMobNative(FinishActivity.this,nativetop);

        initButtons();
    }
}
