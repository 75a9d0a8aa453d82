/*
 * Builds a detail page for one item from a PelvadorDetailInfo taken from the fragment arguments.
 * It fills the title, status, description, lecturers, start time, duration, hours, credit and
 * publisher views, preferring label texts from LightCache and falling back to string resources.
 * Collect state lives in isCollect and collectId: a get request made while the view is created
 * sets them, the collect button then posts or deletes a record, and each path redraws the button
 * through setCollectStatus. Scoring shares isScored between a ScoreController check, the
 * ScorePopwindow opened by the score button, and setScore.
 */
package com.pelvador.uilibs.watch;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvador.uilibs.BasePresenter;
import com.pelvador.uilibs.R;
import com.pelvador.uilibs.RequestController;
import com.pelvador.uilibs.PelvadorMessageInstance;
import com.pelvador.uilibs.bean.CollectBean;
import com.pelvador.uilibs.bean.PelvadorDetailInfo;
import com.alritec.commonlib.GlobalConstants;
import com.alritec.commonlib.utils.LightCache;
import com.alritec.commonlib.utils.TimeUtils;
import com.alritec.commonlib.utils.ToastUtils;
import com.alritec.commonlib.view.score.ScoreController;
import com.alritec.commonlib.view.score.ScorePopwindow;
import com.alritec.commonlib.view.score.ScoreResultBean;
import com.alritec.commonlib.view.share.Constants;

import java.text.DecimalFormat;

import io.reactivex.functions.Consumer;

public class DetailFragment extends Fragment implements WatchContract.DetailView {
    /**
     * Character limit used by isContentOver and getContent; only text longer than this counts as
     * over.
     */
    private final int OVER_SIZE = 200;
    /**
     * True once the server reports a collect record for this item; set by the collect get, post
     * and delete replies and read by setCollectStatus.
     */
    private boolean isCollect = false;
    /**
     * Id of the collect record, appended to the collect URL to delete it; null or empty while the
     * item is not collected.
     */
    private String collectId = null;
    /**
     * Whether a score exists, set by the ScoreController callback or after the score popup
     * returns; setScore shows the number only while this is true.
     */
    private boolean isScored = false;
    private ScoreController scoreController;
    private PelvadorDetailInfo pelvadorDetailInfo;

    /**
     * Stores the info under "liveInfo" and the type under "type", the same keys onCreateView reads
     * back; a type of 2 selects the finished status.
     */
    public static DetailFragment newInstance(PelvadorDetailInfo pelvadorDetailInfo, int type) {
        DetailFragment detailFragment = new DetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("liveInfo", pelvadorDetailInfo);
        bundle.putInt("type", type);
        detailFragment.setArguments(bundle);
        return detailFragment;
    }

    public DetailFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.detail_fragment_new, null);
        Bundle arguments = getArguments();
        if (arguments != null) {
            pelvadorDetailInfo = (PelvadorDetailInfo) arguments.getSerializable("liveInfo");
        }
        // Type stays 0 without arguments, which the status step treats like any value other than
        // 2.
        int type = 0;
        if (arguments != null) {
            type = arguments.getInt("type");
        }
        // Fallback for an empty lecturer or item description: the cached label if present,
        // otherwise the built-in literal.
        String empty = LightCache.getInstance(getContext()).get("zxy.105048");
        if (TextUtils.isEmpty(empty)) {
            empty = "暂无";
        }
        TextView lecturer_left = view.findViewById(R.id.lecturer_left);
        TextView lecture_detail_title = (TextView) view.findViewById(R.id.lecture_detail_title);
        // Lecturer widgets are filled only when info is present; isSimplifyConfig then shows or
        // hides the list, its label and the lecturer title and description together.
        if (pelvadorDetailInfo != null) {
            TextView lecture_detail_content = (TextView) view.findViewById(R.id.lecture_detail_content);
            lecture_detail_content.setText(TextUtils.isEmpty(pelvadorDetailInfo.getLecturerDesc()) ? empty : pelvadorDetailInfo.getLecturerDesc());
            TextView class_hour_right = (TextView) view.findViewById(R.id.class_hour_right);
            class_hour_right.setText(TextUtils.isEmpty(pelvadorDetailInfo.getCourseHour()) ? "" : pelvadorDetailInfo.getCourseHour());
            TextView credit_right = (TextView) view.findViewById(R.id.credit_right);
            credit_right.setText(TextUtils.isEmpty(pelvadorDetailInfo.getCredit()) ? "" : pelvadorDetailInfo.getCredit());
            RecyclerView lecture_recycler = (RecyclerView) view.findViewById(R.id.lecture_recycler);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            lecture_recycler.setLayoutManager(linearLayoutManager);
            // Adds a spacing of 8 between the horizontal lecturer items.
            lecture_recycler.addItemDecoration(new SpacesItemDecoration(8));
            DetailLectureAdapter lectureAdapter = new DetailLectureAdapter(getActivity());
            lectureAdapter.setData(pelvadorDetailInfo.getLecturers());
            lecture_recycler.setAdapter(lectureAdapter);
            lecture_recycler.setVisibility(pelvadorDetailInfo.isSimplifyConfig() ? View.VISIBLE : View.GONE);
            lecturer_left.setVisibility(pelvadorDetailInfo.isSimplifyConfig() ? View.VISIBLE : View.GONE);
            lecture_detail_title.setVisibility(pelvadorDetailInfo.isSimplifyConfig() ? View.VISIBLE : View.GONE);
            lecture_detail_content.setVisibility(pelvadorDetailInfo.isSimplifyConfig() ? View.VISIBLE : View.GONE);
        }
        TextView live_detail_title = (TextView) view.findViewById(R.id.live_detail_title);//直播标题
        // Each cached label below replaces the layout's own text only when non-empty, so a missing
        // cache entry leaves the layout default in place.
        String temp = LightCache.getInstance(getContext()).get("zxy.104174");
        if (!TextUtils.isEmpty(temp))
            ((TextView) view.findViewById(R.id.live_introduction_title)).setText(temp);

        temp = LightCache.getInstance(getContext()).get("zxy.186751");
        if (!TextUtils.isEmpty(temp))
            lecturer_left.setText(temp);

        temp = LightCache.getInstance(getContext()).get("zxy.103980");
        if (!TextUtils.isEmpty(temp))
            ((TextView) view.findViewById(R.id.publish_department_left)).setText(temp);

        temp = LightCache.getInstance(getContext()).get("zxy.105120");
        if (!TextUtils.isEmpty(temp))
            lecture_detail_title.setText(temp);

        temp = LightCache.getInstance(getContext()).get("zxy.105073");
        if (!TextUtils.isEmpty(temp))
            ((TextView) view.findViewById(R.id.class_hour_left)).setText(temp);

        temp = LightCache.getInstance(getContext()).get("zxy.105067");
        if (!TextUtils.isEmpty(temp))
            ((TextView) view.findViewById(R.id.credit_left)).setText(temp);

        temp = LightCache.getInstance(getContext()).get("zxy.105079");
        if (!TextUtils.isEmpty(temp))
            ((TextView) view.findViewById(R.id.share_btn_txt)).setText(temp);

        // The title is the subject, or empty when no info was passed.
        live_detail_title.setText((pelvadorDetailInfo != null) ? pelvadorDetailInfo.getSubject() : "");
        if (pelvadorDetailInfo != null) {
            TextView live_detail_status = view.findViewById(R.id.live_detail_status);
            // Any type other than 2 shows the starting status in green on the normal background;
            // type 2 shows the finished status in grey on the end background, each text taken from
            // the cache or else a string resource.
            if (type != 2) {
                temp = TextUtils.isEmpty(LightCache.getInstance(getContext()).get("zxy.203070")) ? getString(R.string.pelvador_start_tip) : LightCache.getInstance(getContext()).get("zxy.203070");
                live_detail_status.setBackgroundResource(R.drawable.live_detail_status_bg);
                live_detail_status.setText(temp);
                live_detail_status.setTextColor(Color.parseColor("#36C982"));
            } else {
                temp = TextUtils.isEmpty(LightCache.getInstance(getContext()).get("zxy.105074")) ? getString(R.string.pelvador_finish_tip) : LightCache.getInstance(getContext()).get("zxy.105074");
                live_detail_status.setBackgroundResource(R.drawable.live_detail_status_end_bg);
                live_detail_status.setText(temp);
                live_detail_status.setTextColor(Color.parseColor("#727475"));
            }

            ((TextView) view.findViewById(R.id.live_introduction_content)).setText(TextUtils.isEmpty(pelvadorDetailInfo.getDesc()) ? empty : pelvadorDetailInfo.getDesc());
        }

        TextView start_time = view.findViewById(R.id.start_time);
        temp = LightCache.getInstance(getContext()).get("zxy.186753");
        if (!TextUtils.isEmpty(temp)) {
            // With a cached label the formatted start time is appended directly to it; otherwise
            // every % in the live_publish_time resource is replaced by the start time, or by
            // nothing without info.
            start_time.setText((GlobalConstants.sIsAr ? "" : "") + temp + TimeUtils.transTimeToStrWithoutSecond(pelvadorDetailInfo.getStartTime()));
        } else {
            start_time.setText(getString(R.string.live_publish_time).replace("%", (pelvadorDetailInfo != null) ? TimeUtils.transTimeToStrWithoutSecond(pelvadorDetailInfo.getStartTime()) : ""));
        }

        TextView total_time = view.findViewById(R.id.total_time);
        // With its label cached, the duration line joins that label, two spaces, the estimated
        // duration and the cached unit text tt; otherwise tt is appended to the live_total_time
        // resource with its % replaced by the duration.
        temp = LightCache.getInstance(getContext()).get("zxy.290999630454460416");
        String tt = LightCache.getInstance(getContext()).get("zxy.105080");
        if (!TextUtils.isEmpty(temp)) {
            total_time.setText(temp + "  " + pelvadorDetailInfo.getEstimateDuration() + tt);
        } else {
            total_time.setText(new StringBuilder().append(getString(R.string.live_total_time).replace("%", (pelvadorDetailInfo != null) ? pelvadorDetailInfo.getEstimateDuration() : "")).append(tt).toString());
        }
        ((TextView) view.findViewById(R.id.publish_department_right)).setText(getString(R.string.live_publish_name)
                .replace("%", (pelvadorDetailInfo != null && pelvadorDetailInfo.getReleaseOrg() != null && pelvadorDetailInfo.getReleaseOrg().getName() != null) ? pelvadorDetailInfo.getReleaseOrg().getName() : ""));

        // Toggles collection: when collected it deletes the record at collectUrl/collectId,
        // otherwise it posts the item id and subject. State and toast change only on a true delete
        // reply or a post reply with a non-empty id; any error shows the action-error toast and
        // leaves the state unchanged.
        view.findViewById(R.id.live_detail_collect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCollect) {
                    //删除收藏
                    new RequestController().collectDeleteRequest(getActivity(), pelvadorDetailInfo.getCollectUrl().concat("/").concat(collectId)).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (aBoolean) {
                                isCollect = false;
                                collectId = null;
                                // isCollect is already false here, so this picks the uncollect key
                                // and, if that is empty, the uncollect string resource.
                                String temp = LightCache.getInstance(getActivity()).get(isCollect ? "zxy.105230" : "zxy.105208");
                                ToastUtils.show(getActivity(), TextUtils.isEmpty(temp) ? (getString(isCollect ? R.string.pelvador_collect_suc : R.string.pelvador_uncollect_suc)) : temp);
                                setCollectStatus(view);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            ToastUtils.show(getActivity(), getString(R.string.pelvador_action_error));
                        }
                    });
                } else {
                    //添加收藏
                    new RequestController().collectPostRequest(getActivity(), pelvadorDetailInfo.getCollectUrl(), pelvadorDetailInfo.getId(), pelvadorDetailInfo.getSubject()).subscribe(new Consumer<CollectBean>() {
                        @Override
                        public void accept(CollectBean collectBean) throws Exception {
                            // A null bean or blank id counts as no change and leaves the button as
                            // it was.
                            if (collectBean != null && !TextUtils.isEmpty(collectBean.getId())) {
                                isCollect = true;
                                collectId = collectBean.getId();
                                String temp = LightCache.getInstance(getActivity()).get(isCollect ? "zxy.105230" : "zxy.105208");
                                ToastUtils.show(getActivity(), TextUtils.isEmpty(temp) ? (getString(isCollect ? R.string.pelvador_collect_suc : R.string.pelvador_uncollect_suc)) : temp);
                                setCollectStatus(view);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            ToastUtils.show(getActivity(), getString(R.string.pelvador_action_error));
                        }
                    });
                }
            }
        });
        // Asks for this item's collect record with businessId set to the item id; a non-empty
        // reply becomes collectId and marks the item collected, while an error clears isCollect
        // and redraws the button.
        new RequestController().collectGetRequest(getActivity(), pelvadorDetailInfo.getCollectUrl().concat("?businessId=").concat(pelvadorDetailInfo.getId())).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                isCollect = !TextUtils.isEmpty(s);
                collectId = s;
                setCollectStatus(view);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                isCollect = false;
                setCollectStatus(view);
            }
        });

        // Scoring is wired only when Constants.scoreArgs is set; the controller reports through
        // this callback whether a score exists and the result bean.
        if (Constants.scoreArgs != null) {
            scoreController = new ScoreController(Constants.scoreArgs.toString(), getActivity(), new ScoreController.ScoreCallback() {
                @Override
                public void callback(final boolean ifScored, final ScoreResultBean scoreResultBean) {
                    isScored = ifScored;
                    // Views are updated on the UI thread through runOnUiThread, and the update is
                    // skipped when the fragment has no activity.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (scoreResultBean != null) {
                                    float avg = scoreResultBean.getScore();
                                    String temp = LightCache.getInstance(getContext()).get("zxy.105068");
                                    String notScore = LightCache.getInstance(getContext()).get("zxy.281945926589878272");
                                    ((TextView) view.findViewById(R.id.score_text)).setText(isScored ? (avg + getString(R.string.pelvador_scored)) : getString(R.string.pelvador_not_score));
                                    // The resource-based text set just above is replaced by the
                                    // cached score unit and not-scored texts only when both of
                                    // these cache keys are non-empty.
                                    if (!TextUtils.isEmpty(LightCache.getInstance(getContext()).get("zxy.105125")) && !TextUtils.isEmpty(LightCache.getInstance(getContext()).get("zxy.103942"))) {
                                        ((TextView) view.findViewById(R.id.score_text)).setText(isScored ? (avg + temp) : notScore);
                                    }
                                }

                            }
                        });
                    }
                }
            });
            scoreController.checkScoreBusiness();
        }

        if (pelvadorDetailInfo != null) {
            // Renders the passed-in average once, using isScored as it stands at this moment; the
            // scoring callbacks can render it again later.
            setScore(view, pelvadorDetailInfo.getAvgScore());
        }
        view.findViewById(R.id.live_detail_score).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The popup reports the new average as an int, which is rendered on the view's
                // thread via post after marking the item scored.
                if (Constants.scoreArgs != null && getActivity() != null) {
                    new ScorePopwindow(getActivity(), getActivity().getWindow().getDecorView(), Constants.scoreArgs.toString(), new ScoreController.AvgScoreCallback() {
                        @Override
                        public void callback(final int avg) {
                            v.post(new Runnable() {
                                @Override
                                public void run() {
                                    isScored = true;
                                    setScore(view, avg);
                                }
                            });
                        }
                    });
                }
            }
        });
        // The share button shows only when isOpenShare is true; tapping it asks
        // PelvadorMessageInstance to show the share popup.
        view.findViewById(R.id.live_detail_share).setVisibility(!pelvadorDetailInfo.isOpenShare() ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.live_detail_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //分享
                PelvadorMessageInstance.getInstance().showSharePop(getActivity());
            }
        });

        return view;
    }

    /**
     * Redraws the collect button from isCollect: collected shows the checked icon, a cached label
     * and white text on a background tinted with GlobalConstants.DEFAULT_BG_COLOR; not collected
     * shows the unchecked icon and dark text on the plain button background. Each change to
     * isCollect above is followed by a call here.
     */
    public void setCollectStatus(View view) {
        String temp = LightCache.getInstance(getActivity()).get(isCollect ? "zxy.281932289015943168" : "zxy.186557");
        ((ImageView) view.findViewById(R.id.detail_collect_img)).setImageResource(isCollect ? R.mipmap.collect_checked : R.mipmap.collect_unchecked);
        ((TextView) view.findViewById(R.id.detail_collect_text)).setText(temp);
        ((TextView) view.findViewById(R.id.detail_collect_text)).setTextColor(Color.parseColor(isCollect ? "#FFFFFF" : "#3C4448"));
        if (isCollect) {
            // setColor tints the drawable returned here before it is set as the button background.
            GradientDrawable sb = (GradientDrawable) getResources().getDrawable(R.drawable.collect_checked_bg);
            sb.setColor(GlobalConstants.DEFAULT_BG_COLOR);
            ((LinearLayout) view.findViewById(R.id.live_detail_collect)).setBackground(sb);
        } else {
            ((LinearLayout) view.findViewById(R.id.live_detail_collect)).setBackgroundResource(R.drawable.detail_btn_bg);
        }
    }

    private void setScore(View view, int avgScore) {
        // The average is divided by ten and shown with at least one leading digit and one decimal,
        // so 45 gives 4.5, 100 gives 10.0 and 5 gives 0.5.
        String temp = new DecimalFormat("##0.0").format(avgScore / 10f);
        String score = LightCache.getInstance(getContext()).get("zxy.105068");
        String notScore = LightCache.getInstance(getContext()).get("zxy.281945926589878272");
        ((TextView) view.findViewById(R.id.score_text)).setText(isScored ? (temp + score) : notScore);
    }

    @Override
    public void setPresenter(@Nullable BasePresenter basePresenter) {

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * False for null or empty text; true only past OVER_SIZE characters, so exactly 200 is not
     * over.
     */
    private boolean isContentOver(String content) {
        if (TextUtils.isEmpty(content)) return false;
        return content.length() > OVER_SIZE;
    }

    /**
     * Trims the text and indents it with two full-width spaces; when shortter is set and the
     * trimmed text exceeds OVER_SIZE, only its first 200 characters are kept, followed by six
     * dots, so 250 characters become the indent, 200 characters and "......". Null or empty input
     * returns an empty string without the indent.
     */
    private String getContent(boolean shortter, String content) {
        if (TextUtils.isEmpty(content)) return "";
        content = content.trim();
        if (content.length() > OVER_SIZE && shortter) {
            return "\u3000\u3000".concat(content.substring(0, OVER_SIZE).concat("......"));
        }
        return "\u3000\u3000".concat(content);
    }

    /**
     * Joins non-empty lecturer names with commas and drops the trailing comma, so names A, empty
     * and B give "A,B"; it returns an empty string when there is no info, no lecturer list or no
     * named lecturer.
     */
    private String lectureNameList() {
        String lectureName = "";
        if (pelvadorDetailInfo == null || pelvadorDetailInfo.getLecturers() == null)
            return lectureName;
        for (PelvadorDetailInfo.LecturersBean bean : pelvadorDetailInfo.getLecturers()) {
            if (TextUtils.isEmpty(bean.getLecturerName())) continue;
            lectureName = lectureName.concat(bean.getLecturerName()).concat(",");
        }
        if (lectureName.contains(",")) {
            lectureName = lectureName.substring(0, lectureName.lastIndexOf(","));
        }
        return lectureName;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
