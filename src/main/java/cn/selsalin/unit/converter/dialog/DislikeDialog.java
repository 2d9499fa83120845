package cn.selsalin.unit.converter.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;

/**
 * Custom dislike dialog for an ad: lists the ad's filter words, reports the one tapped and then
 * closes.
 */
public class DislikeDialog extends Dialog {
    private final DislikeInfo dislikeInfo;
    private OnDislikeItemClick onDislikeItemClick;
    /**
     * Kept for the "why this ad" entry; the list built here has no such entry, so it is never
     * called.
     */
    private OnPersonalizationPromptClick onPersonalizationPromptClick;

    public DislikeDialog(Context context, DislikeInfo dislikeInfo) {
        super(context);
        this.dislikeInfo = dislikeInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built in code: one padded row per filter word, in a vertical list.
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // 16 dp in pixels, truncated toward zero by the cast. At density 1.5 this is 24, and at
        // density 1.33 it is 21.28, so 21.
        int padding = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        // Rows follow the order the SDK gives. An empty list leaves an empty dialog with no row to
        // tap.
        for (final FilterWord filterWord : dislikeInfo.getFilterWords()) {
            TextView textView = new TextView(getContext());
            textView.setText(filterWord.getName());
            textView.setPadding(padding, padding, padding, padding);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onDislikeItemClick != null) {
                        onDislikeItemClick.onItemClick(filterWord);
                    }
                    // Closes after every tap, whether or not a listener is set, so one showing
                    // reports at most one word.
                    dismiss();
                }
            });
            linearLayout.addView(textView);
        }
        setContentView(linearLayout);
    }

    public void setOnDislikeItemClick(OnDislikeItemClick onDislikeItemClick) {
        this.onDislikeItemClick = onDislikeItemClick;
    }

    public void setOnPersonalizationPromptClick(OnPersonalizationPromptClick onPersonalizationPromptClick) {
        this.onPersonalizationPromptClick = onPersonalizationPromptClick;
    }

    public interface OnDislikeItemClick {
        void onItemClick(FilterWord filterWord);
    }

    public interface OnPersonalizationPromptClick {
        void onClick(PersonalizationPrompt personalizationPrompt);
    }
}
