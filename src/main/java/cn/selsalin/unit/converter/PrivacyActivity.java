package cn.selsalin.unit.converter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the privacy policy text; the close image only finishes this activity and returns to the
 * caller.
 */
public class PrivacyActivity extends AppCompatActivity {
    private ImageView closeImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_privacy);
        // The layout must hold a view with this id; otherwise findViewById returns null and
        // setting the listener throws.
        closeImageView = findViewById(R.id.close_imageView);
        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
