/*
 * Shows a force converter screen. The user types a number and picks a source unit from a spinner
 * or by tapping a row, and a RecyclerView lists that number in every unit, with a banner ad loaded
 * into a container. The typed text is parsed and run through Force by getDefaultValue into one
 * common value. onBindViewHolder then converts that value into each row's unit. Every edit, editor
 * action, spinner pick or row tap calls notifyDataSetChanged, so all rows are recomputed from the
 * current text and the shared field selection. The banner container stays at zero height until an
 * ad renders, and it collapses again on a load error or a dislike.
 */
package cn.selsalin.unit.converter.views;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.selsalin.unit.converter.MainApplication;
import cn.selsalin.unit.converter.R;
import cn.selsalin.unit.converter.dialog.DislikeDialog;
import cn.selsalin.unit.converter.splash.TTAdManagerHolder;
import cn.selsalin.unit.converter.splash.UIUtils;
import cn.selsalin.unit.converter.units.CellHolder;
import cn.selsalin.unit.converter.units.MySpinnerAdapter;
import cn.selsalin.unit.converter.units.SectionHolder;
import cn.selsalin.unit.converter.units.Unit;
import cn.selsalin.unit.converter.units.UnitType;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class ForceFragment extends Fragment {
    /**
     * When true, the back image and text are hidden instead of finishing the activity on click.
     * onCreate restores it from the arguments.
     */
    private boolean isPad=false;
    private ImageView backImage;
    private TextView backTextView;
    private EditText editText;
    private Spinner spinner;
    private RecyclerView recyclerView;
    /**
     * Row model: index 0 is the section header (type specially) and indexes 1 to 8 are the units.
     * The if-chains in onBindViewHolder and getDefaultValue assume exactly this order.
     */
    private Unit[] units;
    /**
     * Spinner labels for the non-header units, so spinner position p matches units[p + 1].
     */
    private String[] unitTitles;

    /**
     * View type codes returned by getItemViewType and compared only in onCreateViewHolder; their
     * values matter only in being distinct.
     */
    private final int SECTION_VIEW=1;
    private final int CELL_VIEW=2;

    /**
     * 1-based index into units of the unit the typed number is in, starting at the first unit
     * after the header. The spinner shows it as position selection - 1, and getDefaultValue yields
     * 0 for any value outside 1 to 8.
     */
    private int selection=1;

//ads
    private FrameLayout mBannerContainer;
    private TTAdNative mTTAdNative;
    private TTNativeExpressAd mTTAd;
    private String mCodeId="YOUR_AD_CODE_ID";
    /**
     * Lets onDownloadActive log only on its first call for this fragment; nothing resets it.
     */
    private boolean mHasShowDownloadActive = false;

    /**
     * With this constructor isPad stays false unless onCreate finds the argument.
     */
    public ForceFragment() {
        // Required empty public constructor
    }

    public ForceFragment(boolean isPad) {
        this.isPad=isPad;
        // Kept in the arguments too, which the system hands back to a re-created fragment.
        Bundle arguments = new Bundle();
        arguments.putBoolean("isPad", isPad);
        setArguments(arguments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the field keeps its current value; with arguments but no key,
        // getBoolean gives false.
        if (getArguments() != null) {
            isPad = getArguments().getBoolean("isPad");
        }
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_force, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Nine entries: one header plus eight units. Adding or reordering units means updating
        // both position switches below and the spinner mapping.
        units = new Unit[9];
        units[0]=new Unit(UnitType.specially,getResources().getString(R.string.Metric_Units),"");
        units[1]=new Unit(UnitType.metric,getResources().getString(R.string.Newton),"N");
        units[2]=new Unit(UnitType.metric,getResources().getString(R.string.Kilonewton),"kN");
        units[3]=new Unit(UnitType.metric,getResources().getString(R.string.Kilogram_force),"kgf");
        units[4]=new Unit(UnitType.metric,getResources().getString(R.string.Gram_force),"gf");
        units[5]=new Unit(UnitType.metric,getResources().getString(R.string.Ton_force),"tf");
        units[6]=new Unit(UnitType.metric,getResources().getString(R.string.Pound_force),"lbf");
        units[7]=new Unit(UnitType.metric,getResources().getString(R.string.Kip),"kip");
        units[8]=new Unit(UnitType.metric,getResources().getString(R.string.Dyne),"dyn");
        // Sized length - 1 because exactly one entry is of type specially. A second header would
        // leave an unfilled null slot at the end that the spinner adapter would receive.
        unitTitles=new String[units.length-1];
        int unit_index=0;
        for(Unit unit:units){
            if(unit.type!=UnitType.specially){
                // chinese-type units show only their name, and all others append the code. For
                // example, code "kN" gives "<name> (kN)". None of the units here are chinese.
                unitTitles[unit_index]=unit.type==UnitType.chinese?unit.name:(unit.name+" ("+unit.code+")");
                unit_index++;
            }
        }
        backImage=view.findViewById(R.id.backImageView);
        backTextView=view.findViewById(R.id.backTextView);
        // INVISIBLE keeps the controls' layout space but hides them, and no click listener is set
        // in this branch.
        if(isPad){
            backImage.setVisibility(View.INVISIBLE);
            backTextView.setVisibility(View.INVISIBLE);
        }else{
            backImage.setOnClickListener( v -> {getActivity().finish(); } );
            backTextView.setOnClickListener( v -> { getActivity().finish(); } );
        }
        ImageView contactButton= view.findViewById(R.id.contactButton);
        contactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse("https://unit-app.example");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        editText=view.findViewById(R.id.editText);
        // Returning false leaves the action unconsumed, so the editor's default handling of it
        // still runs after the refresh.
        editText.setOnEditorActionListener((v, actionId, event) -> {
            recyclerView.getAdapter().notifyDataSetChanged();
            return false;
        });
        // Refreshing in onTextChanged is enough because each bind rereads the text through
        // getDefaultValue rather than caching it here.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                recyclerView.getAdapter().notifyDataSetChanged();
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        // Focus goes to the field so typing starts there without a tap.
        editText.requestFocus();
        spinner=view.findViewById(R.id.spinner);
        MySpinnerAdapter spinnerAdapter=new MySpinnerAdapter(getActivity(),unitTitles);
        spinner.setAdapter(spinnerAdapter);
        // Moves the spinner to position 0 for the initial selection of 1 before the listener below
        // is attached.
        resetMenuSelection();
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner is 0-based and has no header entry, so position 2 gives selection 3,
                // the third unit row.
                selection=position+1;
                recyclerView.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mBannerContainer = view.findViewById(R.id.banner_container);
        // The banner starts collapsed at 0 dp and is only given height in onRenderSuccess.
        mBannerContainer.getLayoutParams().height = UIUtils.dp2px(MainApplication.getAppContext(), 0);
        // The static flag on MainApplication makes SDK initialisation run once for all screens in
        // the process. It is set before init, so a failing init is not retried.
        if( !MainApplication.isInitAds ) {
            Log.v("AdSdk", "*****************************");
            Log.v("AdSdk", "初始化");
            Log.v("AdSdk", "*****************************");
            MainApplication.isInitAds = true;
            TTAdManagerHolder.init( MainApplication.getAppContext() );
        }
        mTTAdNative = TTAdManagerHolder.get().createAdNative(MainApplication.getAppContext());
        // Requests up to 3 ads sized to the full screen width in dp by 50 dp tall, the same 50 dp
        // the container gets on render.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mCodeId)
                .setSupportDeepLink(true)
                .setAdCount( 3 )
                .setExpressViewAcceptedSize( UIUtils.getScreenWidthDp(MainApplication.getAppContext()), 50 )
                .setAdLoadType( TTAdLoadType.PRELOAD )
                .setDownloadType(TTAdConstant.DOWNLOAD_TYPE_POPUP)
                .build();
        mTTAdNative.loadBannerExpressAd( adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.v("AdSdk", "*****************************");
                Log.v("AdSdk", "横幅广告加载失败");
                Log.v("AdSdk", message);
                Log.v("AdSdk", "*****************************");
                // Clears any banner shown earlier and collapses the container, so a failed load
                // leaves no blank space.
                mBannerContainer.removeAllViews();
                mBannerContainer.getLayoutParams().height = UIUtils.dp2px(MainApplication.getAppContext(), 0);
            }
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if( ads == null || ads.size() == 0 ) {
                    // nothing loaded, keep the banner hidden
                }else{
                    Log.v("AdSdk", "*****************************");
                    Log.v("AdSdk", "横幅广告加载成功");
                    Log.v("AdSdk", "*****************************");
                    // Releases the ads not shown, and the one that the first replaces.
                    if (!TTAdManagerHolder.releaseUnshownBanners(mTTAd, ads, getView() == null)) {
                        return;
                    }
                    // Only the first ad is shown. It becomes mTTAd, the one onDestroy destroys.
                    mTTAd = ads.get( 0 );
                    // The interval is in milliseconds: 30 * 1000 = 30 seconds between slides.
                    mTTAd.setSlideIntervalTime( 30 * 1000 );
                    // The listeners are bound before render() so the render callbacks find them in
                    // place.
                    bindAdListener( mTTAd );
                    mTTAd.render();
                }
            }
        } );

        recyclerView=view.findViewById(R.id.recycler_view);
        // 让 recyclerView 为每个控件创建 View 并显示在屏幕上
        recyclerView.setAdapter(new RecyclerView.Adapter() {
            @Override
            public int getItemCount() {
                // One row per units entry, header included, so nine rows.
                return units.length;
            }
            @Override
            public int getItemViewType(int position) {
                // Only position 0 uses the section layout; positions 1 to 8 are unit cells.
                if( position==0 ){
                    return SECTION_VIEW;
                }else{
                    return CELL_VIEW;
                }
            }
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                if( viewType==SECTION_VIEW ){
                    View sectionOneView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_section,null);  // 加载一个 layout.xml 布局文件成 View 对象
                    SectionHolder sectionOneHolder = new SectionHolder(sectionOneView);  // 再使用该 View 创建出一个 SectionHolder
                    return sectionOneHolder;  // 返回该 SectionHolder
                }else{
                    View cellOneView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_cell,null);  // 加载另一个 layout.xml 布局文件成 View 对象
                    CellHolder cellOneHolder = new CellHolder(cellOneView);  // 再使用该 View 创建出一个 CellHolder
                    return cellOneHolder;  // 返回该 CellHolder
                }
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                if( position==0 ){  // position 为 0 的是第一种 Item
                    ((SectionHolder)holder).textView.setText(units[position].name);
                } else {  // position 不为 0 的是第二种 Item
                    CellHolder cellHolder=(CellHolder)holder;
                    // Computed on every bind from the current text and selection, then converted
                    // into this row's unit. Example: with selection 2 and text "1.5",
                    // getDefaultValue calls convert_KN_to_N(1.5), and row 2 calls convert_N_to_KN
                    // on that result.
                    double defaultValue=getDefaultValue();
                    // An exact zero from empty text, unparsable text or a typed 0 shows "0" rather
                    // than the "0.0" that String.valueOf would give.
                    if( defaultValue==0 ){
                        cellHolder.textView.setText("0");
                    }else if( position==1 ){
                        cellHolder.textView.setText(String.valueOf(Force.convert_N_to_N(defaultValue)));
                    }else if( position==2 ){//kN
                        cellHolder.textView.setText(String.valueOf(Force.convert_N_to_KN(defaultValue)));
                    }else if( position==3 ){//kgf
                        cellHolder.textView.setText(String.valueOf(Force.convert_N_to_KGF(defaultValue)));
                    }else if( position==4 ){//gf
                        cellHolder.textView.setText(String.valueOf(Force.convert_N_to_GF(defaultValue)));
                    }else if( position==5 ){//tf
                        cellHolder.textView.setText(String.valueOf(Force.convert_N_to_TF(defaultValue)));
                    }else if( position==6 ){//lbf
                        cellHolder.textView.setText(String.valueOf(Force.convert_N_to_LBF(defaultValue)));
                    }else if( position==7 ){//kip
                        cellHolder.textView.setText(String.valueOf(Force.convert_N_to_KIP(defaultValue)));
                    }else if( position==8 ){//dyn
                        cellHolder.textView.setText(String.valueOf(Force.convert_N_to_DYN(defaultValue)));
                    }else{
                        cellHolder.textView.setText("0");
                    }

                    // Shows just the code when it equals the name, otherwise "name(code)" with no
                    // space, unlike the spinner titles.
                    cellHolder.detailTextView.setText(units[position].code.equals(units[position].name)?units[position].code:(units[position].name+"("+units[position].code+")"));
                    // Bold marks the row that is the current source unit, compared against the
                    // 1-based selection.
                    cellHolder.detailTextView.getPaint().setFakeBoldText(selection==position);
                    // Tapping a label makes that row the source unit. The spinner moves to
                    // position - 1, and the typed number is kept and reread in the new unit.
                    cellHolder.detailTextView.setOnClickListener( v -> {
                        selection=position;
                        resetMenuSelection();
                        recyclerView.getAdapter().notifyDataSetChanged();
                    } );
                    // Copies this row's text exactly as displayed, including the "0" shortcut, to
                    // the clipboard and confirms with a short toast.
                    cellHolder.copyImageView.setOnClickListener( v -> {
                        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData mClipData = ClipData.newPlainText("Label", cellHolder.textView.getText());
                        clipboard.setPrimaryClip(mClipData);
                        Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.Copied), Toast.LENGTH_SHORT).show();
                    } );
                }
            }
        });
    }
    /**
     * Converts the 1-based selection to the spinner's 0-based position. For example, selection 5
     * selects position 4 with animation.
     */
    public void resetMenuSelection(){
        spinner.setSelection(selection-1,true);
    }
    /**
     * Parses the trimmed text and converts it from the selected unit using the Force method named
     * for that unit. Every row converts from this result.
     */
    public double getDefaultValue(){
        String editTextValue=editText.getText().toString().trim();
        double value=0;
        // Empty text skips parsing and stays 0. parseDouble also accepts forms like "1e3" and
        // "-2". Any text it rejects is caught and leaves value at 0.
        if(editTextValue.length()>0){
            try{
                value=Double.parseDouble(editTextValue);
            }catch (Exception ex){
                // unparsable input counts as 0
            }
        }
        if(selection==1){//N
            return Force.convert_N_to_N(value);
        }else if(selection==2){//kN
            return Force.convert_KN_to_N(value);
        }else if(selection==3){//kgf
            return Force.convert_KGF_to_N(value);
        }else if(selection==4){//gf
            return Force.convert_GF_to_N(value);
        }else if(selection==5){//tf
            return Force.convert_TF_to_N(value);
        }else if(selection==6){//lbf
            return Force.convert_LBF_to_N(value);
        }else if(selection==7){//kip
            return Force.convert_KIP_to_N(value);
        }else if(selection==8){//dyn
            return Force.convert_DYN_to_N(value);
        }else{
            // Any selection outside 1 to 8 gives 0, which makes every row show "0".
            return 0;
        }
    }

    //ads functions
    private void bindAdListener(TTNativeExpressAd ad) {
        // Wires display and render callbacks, then the dislike handling, then download callbacks
        // for download-type ads only. It is called before render().
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.v("AdSdk", "*****************************");
                Log.v("AdSdk", "广告被点击");
                Log.v("AdSdk", "*****************************");
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.v("AdSdk", "*****************************");
                Log.v("AdSdk", "广告展示");
                Log.v("AdSdk", "*****************************");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.v("AdSdk", "*****************************");
                Log.v("AdSdk", msg + " code:" + code);
                Log.v("AdSdk", "*****************************");
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.v("AdSdk", "*****************************");
                Log.v("AdSdk", "渲染成功");
                Log.v("AdSdk", "*****************************");
                // Replaces any earlier banner view and expands the container to 50 dp, the height
                // requested in the AdSlot.
                mBannerContainer.removeAllViews();
                mBannerContainer.getLayoutParams().height = UIUtils.dp2px( MainApplication.getAppContext(), 50 );
                mBannerContainer.addView(view);
            }
        });
        //dislike设置
        bindDislike(ad, false);
        // only download-type ads get a download listener
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                Log.v("AdSdk", "*****************************");
                Log.v("AdSdk", "挂载完成");
                Log.v("AdSdk", "*****************************");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // Progress events repeat during a download, and the flag limits logging to the
                // first one.
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                    Log.v("AdSdk", "*****************************");
                    Log.v("AdSdk", "下载中，点击暂停");
                    Log.v("AdSdk", "*****************************");
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                Log.v("AdSdk", "*****************************");
                Log.v("AdSdk", "下载暂停，点击继续");
                Log.v("AdSdk", "*****************************");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                Log.v("AdSdk", "*****************************");
                Log.v("AdSdk", "下载失败，点击重新下载");
                Log.v("AdSdk", "*****************************");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                Log.v("AdSdk", "*****************************");
                Log.v("AdSdk", "安装完成，点击图片打开");
                Log.v("AdSdk", "*****************************");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                Log.v("AdSdk", "*****************************");
                Log.v("AdSdk", "点击安装");
                Log.v("AdSdk", "*****************************");
            }
        });
    }
    /**
     * 设置广告的dislike
     * @param ad
     * @param customStyle 是否自定义样式
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        // With customStyle true, a DislikeDialog built from the ad's filter words handles
        // dislikes. Otherwise the SDK's own popup is attached to the activity. Both paths collapse
        // the banner when a reason is chosen.
        if (customStyle) {
            //使用自定义样式
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            // With no dislike info or no filter words, the method returns without attaching any
            // dislike handling to the ad.
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            final DislikeDialog dislikeDialog = new DislikeDialog(MainApplication.getAppContext(), dislikeInfo);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    Log.v("AdSdk", "*****************************");
                    Log.v("AdSdk", "点击 " + filterWord.getName());
                    Log.v("AdSdk", "*****************************");
                    //用户选择不喜欢原因后，移除广告展示
                    mBannerContainer.removeAllViews();
                    mBannerContainer.getLayoutParams().height = UIUtils.dp2px( MainApplication.getAppContext(), 0 );
                }
            });
            dislikeDialog.setOnPersonalizationPromptClick(new DislikeDialog.OnPersonalizationPromptClick() {
                @Override
                public void onClick(PersonalizationPrompt personalizationPrompt) {
                    Log.v("AdSdk", "*****************************");
                    Log.v("AdSdk", "点击了为什么看到此广告");
                    Log.v("AdSdk", "*****************************");
                }
            });
            // Returning here keeps the default callback below from also being set.
            ad.setDislikeDialog(dislikeDialog);
            return;
        }
        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback(getActivity(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                Log.v("AdSdk", "*****************************");
                Log.v("AdSdk", "用户选择不喜欢原因后，移除广告展示");
                Log.v("AdSdk", "*****************************");
                // The banner is removed and collapsed to 0 dp whatever reason the user picks.
                mBannerContainer.removeAllViews();
                mBannerContainer.getLayoutParams().height = UIUtils.dp2px( MainApplication.getAppContext(), 0 );
                // enforce means the SDK closed the ad view itself; the container is collapsed in
                // both cases.
                if (enforce) {
                    Log.v("AdSdk", "模版Banner 穿山甲sdk强制将view关闭了");
                }
            }
            @Override
            public void onCancel() {
                Log.v("AdSdk", "*****************************");
                Log.v("AdSdk","点击取消");
                Log.v("AdSdk", "*****************************");
            }
            @Override
            public void onShow() {

            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // mTTAd stays null when no ad ever loaded. Only the ad currently held is destroyed here.
        if (mTTAd != null) {
            mTTAd.destroy();
        }
    }
}
