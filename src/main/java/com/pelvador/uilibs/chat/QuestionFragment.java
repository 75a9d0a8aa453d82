/*
 * Shows live questions and their answers in an expandable list, with each question as a group and
 * its answers as the children. Data arrives through the ChatContract.ChatView callbacks. parseData
 * merges each ChatInfo into arrayList by question id, and judgeAnswer adds an answer only when its
 * answer id is new. After each merge myselfList is rebuilt, the adapter is notified and every
 * group is expanded again. Pull-to-refresh asks the presenter for the answer list on a pool thread
 * and arms a ten-second timeout, which the list callback cancels. The presenter must be set
 * through setPresenter before the hands-up button is tapped, because that click calls it with no
 * null check.
 */
package com.pelvador.uilibs.chat;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.pelvador.IDView;
import com.pelvador.business.ChatServer;
import com.pelvador.business.MessageServer;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.uilibs.R;
import com.pelvador.uilibs.PelvadorMessageInstance;
import com.pelvador.uilibs.bean.PelvadorDetailInfo;
import com.pelvador.uilibs.util.ExpendView;
import com.pelvador.uilibs.util.PelvadorUtil;
import com.pelvador.uilibs.util.emoji.EmojiUtils;
import com.alritec.commonlib.GlobalConstants;
import com.alritec.commonlib.utils.DisplayUtils;
import com.alritec.commonlib.utils.LightCache;
import com.alritec.commonlib.utils.TimeUtils;
import com.alritec.commonlib.utils.ToastUtils;
import com.alritec.commonlib.utils.ZXYThreadPools;
import com.alritec.commonlib.view.pull.PullToRefreshView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Also registers as a global layout listener so that the first refresh starts once the pull view
 * has a real width.
 */
public class QuestionFragment extends Fragment implements ChatContract.ChatView, ViewTreeObserver.OnGlobalLayoutListener {
  private static final String END_TAG = "endTag";
  /**
   * Shared by all instances. It caps simpleanswers, so a collapsed group shows at most this many
   * answers, and a group needs more answers than this to get the expand toggle.
   */
  private static int moreNum = 2;
  private ExpandableListView expandableListView;
  private ChatContract.ChatPresenter mPresenter;
  private ArrayList<QuestionBean> arrayList = new ArrayList<>();
  private CommentExpandAdapter commentExpandAdapter;
  private PullToRefreshView pullToRefreshView;
  /**
   * Built in onActivityCreated. It is posted on each pull and removed when
   * notifyDataChangedQe(int, List) delivers the list, so it only fires if no list arrives within
   * ten seconds.
   */
  private Runnable timeoutRunnable;
  private ArrayList<QuestionBean> myselfList = new ArrayList<>();
  /**
   * When true, the adapter shows only myselfList, which holds the questions whose joinId matches
   * PelvadorUtil.joinId.
   */
  boolean mySelf = false;
  /**
   * Ensures refreshPullView runs only on the first layout pass that reports a width above zero.
   */
  private boolean isNeedRefresh=true;
  /**
   * Refreshing before the view is measured would run at zero width, so the refresh waits for a
   * positive width. On the next layout pass after the flag is cleared, the listener removes
   * itself.
   */
  @Override
  public void onGlobalLayout() {
    if(pullToRefreshView != null && pullToRefreshView.getWidth() > 0 && isNeedRefresh) {
      isNeedRefresh=false;//首次获取完宽度就告诉他不再获取
      refreshPullView();
    }else if (!isNeedRefresh && pullToRefreshView != null){
      pullToRefreshView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
  }

  /**
   * Only state and liveinfo go into the arguments bundle; onActivityCreated reads both back from
   * it.
   */
  public static QuestionFragment newInstance(PelvadorDetailInfo liveinfo, int state, boolean ban) {
    QuestionFragment questionFragment = new QuestionFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("state", state);
    bundle.putSerializable("liveinfo", liveinfo);
    questionFragment.setArguments(bundle);
    return questionFragment;
  }

  @Nullable @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // Inflates without a parent. When the cache holds non-empty text under this key, it replaces
    // the input label's text, and notifyMsg later rewrites the same view.
    View  inflate = inflater.inflate(R.layout.watch_question_layout, null);
    String text = LightCache.getInstance(getContext()).get("zxy.105127");
    if(!TextUtils.isEmpty(text)){
      TextView textView = (TextView) inflate.findViewById(R.id.text_chat_content);
      textView.setText(text);
    }
    return inflate;
  }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    if (getView() == null) return;
    pullToRefreshView = getView().findViewById(R.id.q_pull_to_refresh);
    // Stops the spinner and shows the cached error text, or the get_chat_error string when none is
    // cached.
    timeoutRunnable = () -> {
      pullToRefreshView.setRefreshing(false);
      String text = LightCache.getInstance(getContext()).get("zxy.202807");
      ToastUtils.showInMainLooper(TextUtils.isEmpty(text) ? getString(R.string.get_chat_error) : text,getContext());
    };
    pullToRefreshView.setOnRefreshListener(() -> {
      if (mPresenter != null) {

        // The answer list is requested off the main thread; its result comes back through
        // notifyDataChangedQe(int, List).
        ZXYThreadPools.getInstance().submit(() -> {
          mPresenter.getAnswerList();
      });
      }
      // Armed even when mPresenter is null, so in that case the spinner stops only through this
      // timeout.
      pullToRefreshView.postDelayed(timeoutRunnable, 10 * 1000);
    });
    pullToRefreshView.getViewTreeObserver().addOnGlobalLayoutListener(this);

    expandableListView = getView().findViewById(R.id.lv_chat);
    commentExpandAdapter = new CommentExpandAdapter(expandableListView, getContext());
    expandableListView.setAdapter(commentExpandAdapter);
    // Runs on the empty adapter here; groups that arrive later are expanded by the data callbacks.
    expandItem();
    expandableListView.setGroupIndicator(null);

    expandableListView.setDivider(null);

    // Returning true consumes the tap, so groups cannot be collapsed by the user and stay as
    // expandItem leaves them.
    expandableListView.setOnGroupClickListener(
        (parent, v, groupPosition, id) -> true);
    getView().findViewById(R.id.text_chat_content).setOnClickListener(v -> {
      if (mPresenter != null) mPresenter.showChatView(false, null, 0);
    });

    getView().findViewById(R.id.hands_up).setOnClickListener(v -> mPresenter.handUp());
    // Switches the adapter between the user's own questions and all questions. The group count
    // changes, so the groups are expanded again after the notify.
    getView().findViewById(R.id.visibler_myself).setOnClickListener(v -> {
      mySelf = !mySelf;
      if (mySelf) filterMySelfQuestion();
      ((ImageView)v).setImageResource(mySelf?R.mipmap.icon_visibler_myself_all:R.mipmap.live_chat_myself);
      commentExpandAdapter.notifyDataSetChanged();
      expandItem();
      // Returning to the full list scrolls to the last group after 200 ms, giving the list time to
      // lay out the restored groups.
      if (!mySelf) pullToRefreshView.postDelayed(()->expandableListView.setSelection(commentExpandAdapter.getGroupCount() - 1),200);
    });
    // State is 0 without arguments, or -1 when arguments exist but lack the key.
    int state = 0;
    if (getArguments() != null) {
      state = getArguments().getInt("state", -1);
    }
    PelvadorDetailInfo liveinfo = (PelvadorDetailInfo) getArguments().getSerializable("liveinfo");
    // The hands-up button is hidden when state is 2 or the extended info's live mode is 1 or 2.
    if (state == 2
        || (liveinfo!=null&&liveinfo.getPelvadorExtendInfo()!=null&&
        (liveinfo.getPelvadorExtendInfo().getLiveMode() == 2
        || liveinfo.getPelvadorExtendInfo().getLiveMode() == 1)))
      getView().findViewById(R.id.hands_up).setVisibility(View.GONE);
    getView().findViewById(R.id.share_btn).setOnClickListener(v -> PelvadorMessageInstance.getInstance().showSharePop(this.getActivity()));
  }

  /**
   * Rebuilds myselfList from scratch on every call by matching each question's joinId against
   * PelvadorUtil.joinId, and logs every item it checks.
   */
  private void filterMySelfQuestion() {
    myselfList.clear();
    for (QuestionBean item:arrayList){
      Log.e("filterMySelfQuestion", "(QuestionFragment.java:437) --->" + item.toString());
      if (item.joinId.equals(PelvadorUtil.joinId)) {
        myselfList.add(item);
      }
    }
  }

  /**
   * Must run after each adapter change, because groups added since the last call would otherwise
   * stay collapsed.
   */
  private void expandItem() {
    for (int i = 0; i < commentExpandAdapter.getGroupCount(); i++) {
      expandableListView.expandGroup(i);
    }
  }

  /**
   * Events 3, 4 and 34 switch the input label between an enabled, start-aligned state and a
   * disabled, centered state. Cached text under each key wins over the string resource when it is
   * not empty. Any other event is ignored, and nothing runs once the fragment is detached.
   */
  @Override public void notifyMsg(MessageServer.MsgInfo msgInfo, WebinarInfo webinarInfo) {
    if(getActivity()==null)return;
    switch (msgInfo.event) {
      case 3:
        getActivity().findViewById(R.id.text_chat_content).setEnabled(false);
        getActivity().findViewById(R.id.text_chat_content).setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        CharSequence text1 = LightCache.getInstance(getContext()).get("zxy.104031");
        ((TextView) getActivity().findViewById(R.id.text_chat_content)).setText(TextUtils.isEmpty(text1) ? getText(R.string.live_ban_single):text1);
        break;
      case 4:
        getActivity().findViewById(R.id.text_chat_content).setEnabled(true);
        getActivity().findViewById(R.id.text_chat_content).setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        CharSequence text = LightCache.getInstance(getContext()).get("zxy.105192");
        ((TextView) getActivity().findViewById(R.id.text_chat_content)).setText(TextUtils.isEmpty(text) ? getText(R.string.live_notban_single):text);
        break;
      case 34:
        // Status 0 enables input; any other status disables it and shows the live_notban_all text.
        if (msgInfo.status == 0) {
          CharSequence text2 = LightCache.getInstance(getContext()).get("zxy.105127");
          ((TextView) getActivity().findViewById(R.id.text_chat_content)).setText(TextUtils.isEmpty(text2) ? getText(R.string.live_notban_single):text2);
          getActivity().findViewById(R.id.text_chat_content).setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
          getActivity().findViewById(R.id.text_chat_content).setEnabled(true);
        } else {
          CharSequence text3 = LightCache.getInstance(getContext()).get("zxy.104030");
          ((TextView) getActivity().findViewById(R.id.text_chat_content)).setText(TextUtils.isEmpty(text3) ? getText(R.string.live_notban_all):text3);
          getActivity().findViewById(R.id.text_chat_content).setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
          getActivity().findViewById(R.id.text_chat_content).setEnabled(false);
        }
        break;
    }
  }

  /**
   * Used for a single pushed question or answer, so the list is not scrolled.
   */
  @Override public void notifyDataChangedQe(ChatServer.ChatInfo chatInfo) {
    parseData(chatInfo);
    filterMySelfQuestion();
    commentExpandAdapter.notifyDataSetChanged();
    expandItem();
  }

  /**
   * Handles a list delivery. It stops the spinner, cancels the pending timeout, merges every item,
   * then scrolls.
   */
  @Override public void notifyDataChangedQe(int start, List<ChatServer.ChatInfo> chatInfo) {
    pullToRefreshView.setRefreshing(false);
    pullToRefreshView.removeCallbacks(timeoutRunnable);
    for (ChatServer.ChatInfo info : chatInfo) {
      parseData(info);
    }
    filterMySelfQuestion();
    commentExpandAdapter.notifyDataSetChanged();
    expandItem();
    // Waits 500 ms for the list to lay out before selecting the first child of the last group.
    // With an empty list groupPos is -1, the loop in scroll does not run, and the selection is 1.
    expandableListView.postDelayed(() -> scroll(expandableListView, commentExpandAdapter, arrayList.size()-1, 0),500);
  }


  @Override public void notifyDataChangedChat(int start, List<MessageChatData> chatInfo) {

  }

  @Override public void notifyDataChangedChat(MessageChatData chatInfo) {

  }
  /**
   * One question group. answers holds every answer; a collapsed group shows as many of them as
   * simpleanswers holds, and moreAnswer selects collapsed or full.
   */
  private static class QuestionBean {
    private String owner;
    private String joinId;
    private String time;
    private String content;
    List<Answer> answers = new ArrayList<>();
    List<Answer> simpleanswers = new ArrayList<>();

    public String getJoinId() {
      return joinId;
    }

    public void setJoinId(String joinId) {
      this.joinId = joinId;
    }

    private String id;
    private String avator;

    public boolean isMoreAnswer() {
      return moreAnswer;
    }

    public void setMoreAnswer(boolean moreAnswer) {
      this.moreAnswer = moreAnswer;
    }

    private boolean moreAnswer;
    public List<Answer> getSimpleanswers() {
      return simpleanswers;
    }

    public void setSimpleanswers(List<Answer> simpleanswers) {
      this.simpleanswers = simpleanswers;
    }

    public String getTime() {
      return time;
    }

    public void setTime(String time) {
      this.time = time;
    }

    public String getOwner() {
      return owner;
    }

    public void setOwner(String owner) {
      this.owner = owner;
    }

    public String getContent() {
      return content;
    }

    public void setContent(String content) {
      this.content = content;
    }

    public List<Answer> getAnswers() {
      return answers;
    }

    public void setAnswers(List<Answer> answers) {
      this.answers = answers;
    }

    public String getId() {
      return id;
    }

    public void setId(String id) {
      this.id = id;
    }

    public String getAvator() {
      return avator;
    }

    public void setAvator(String avator) {
      this.avator = avator;
    }
  }

  /**
   * One answer under a question. The id is the duplicate key in judgeAnswer, and the time string
   * is parsed both for ordering and for the hour-and-minute label.
   */
  private static class Answer {
    private String time;
    private String owner;
    private String role;
    private String content;
    private String id;

    public String getTime() {
      return time;
    }

    public void setTime(String time) {
      this.time = time;
    }

    public String getOwner() {
      return owner;
    }

    public void setOwner(String owner) {
      this.owner = owner;
    }

    public String getRole() {
      return role;
    }

    public void setRole(String role) {
      this.role = role;
    }

    public String getContent() {
      return content;
    }

    public void setContent(String content) {
      this.content = content;
    }

    public String getId() {
      return id;
    }

    public void setId(String id) {
      this.id = id;
    }
  }

  @Override public void showToast(String msg) {
    Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
  }

  /**
   * Leading and trailing whitespace is trimmed before the question goes to the presenter.
   */
  @Override public void performSend(String content, int fontSize) {
    mPresenter.sendQuestion(content.trim());
  }

  @Override public void showSignIn(String signId, int durationTime) {

  }

  @Override public void showGiftSVGA(MessageServer.GiftInfoData giftInfoData) {

  }

  @Override public void pushStart() {

  }
  /**
   * Does nothing before onActivityCreated has found the pull view.
   */
  public void refreshPullView() {
    if(pullToRefreshView != null) {
      pullToRefreshView.refreshView();
    }
  }

  /**
   * The icon shows the cancel image while the hand is raised and the publish image otherwise.
   */
  @Override public void handUpCallBack(boolean isHandUp) {
    if(getView()==null)return;
    ((ImageView) getView().findViewById(R.id.hands_up)).setImageResource(isHandUp?R.mipmap.live_icon_cancel_publish:R.mipmap.live_icon_publish);
  }

  @Override public void setPresenter(ChatContract.ChatPresenter presenter) {
    mPresenter = presenter;
  }

  @Override public void clearChatData() {

  }

  /**
   * Looks up the question by id first, so repeated deliveries of the same question add answers to
   * one existing group instead of creating a new one.
   */
  private void parseData(ChatServer.ChatInfo chatInfo) {
    ChatServer.ChatInfo.QuestionData question = chatInfo.questionData;


    List<QuestionBean> listCopy = Collections.synchronizedList(arrayList);
    QuestionBean questionBean = null;
    for (QuestionBean j : listCopy) {
      if (j.getId().equals(question.id)) {
        questionBean = j;
        break;
      }
    }
    // New questions are inserted into arrayList through insertListWithTimeTemp. The lambda given
    // to it returns true when the first question's parsed time is later than the second's.
    if (questionBean == null) {
      questionBean=new QuestionBean();
      questionBean.setId(question.id);
      questionBean.setAvator(question.avatar);
      questionBean.setContent(question.content);
      questionBean.setOwner(question.nick_name);
      questionBean.setTime(question.created_time);
      questionBean.setJoinId(question.join_id);
      PelvadorUtil.insertListWithTimeTemp(arrayList,questionBean,(o1,o2)
          -> PelvadorUtil.transTimeStr2long(o1.getTime()) > PelvadorUtil.transTimeStr2long(o2.getTime()));
    }



    // An answer is recorded only when it exists and both its content and nick_name are non-empty,
    // so a question without an answer stays as a group with no children.
    if (question.answer != null && !TextUtils.isEmpty(question.answer.content) && !TextUtils.isEmpty(question.answer.nick_name)) {
      judgeAnswer(questionBean, chatInfo);
    }
  }

  /**
   * Converts a group and child pair into the flat position used by setSelection. Each earlier
   * group takes its header plus its visible children, then one is added for this group's header.
   * For example, two earlier groups with two children each give 3 + 3 = 6, plus 1 gives 7, which
   * is this group's first child.
   */
  public static void scroll(ExpandableListView expandableListView, CommentExpandAdapter commentExpandAdapter, int groupPos, int childPos) {

    int index = 0;
    for (int i = 0; i < groupPos; i++)
      index += commentExpandAdapter.getChildrenCount(i) + 1;
    index = index + 1;
    expandableListView.setSelection(index + childPos);
  }

  /**
   * The state flag becomes 1 when an answer with the same id is already stored, so redelivered
   * answers are skipped.
   */
  private void judgeAnswer(QuestionBean questionBean, ChatServer.ChatInfo chatInfo) {
    int state = 0;
    ChatServer.ChatInfo.QuestionData answer = chatInfo.questionData.answer;
    for (Answer j : questionBean.getAnswers()) {//处理传进来的数据中answers是否已经存在question的答案列表中
      if (j.getId().equals(answer.id)) {
        state = 1;
        break;
      }
    }
    if (state == 0) {//答案列表没有这个答案，把他加入答案列表
      if (answer != null) {
        Answer answerTmp=new Answer();
        answerTmp.setId(answer.id);
        answerTmp.setContent(answer.content);
        answerTmp.setOwner(answer.nick_name);
        answerTmp.setRole(answer.roleName);
        answerTmp.setTime(answer.created_time);

        // For answers the lambda is reversed and returns true when the first time is earlier than
        // the second.
        PelvadorUtil.insertListWithTimeTemp(questionBean.getAnswers(),answerTmp,(o1,o2)
            -> PelvadorUtil.transTimeStr2long(o1.getTime()) < PelvadorUtil.transTimeStr2long(o2.getTime()));

        // Only the first moreNum answers to arrive enter simpleanswers. The adapter uses just its
        // size as the collapsed child count and reads the children themselves from answers.
        if(questionBean.simpleanswers.size()<moreNum) questionBean.simpleanswers.add(0, answerTmp);

      }
    }
  }

  /**
   * Every method reads myselfList or arrayList according to mySelf and stores that list in
   * commentBeanList before indexing it.
   */
  public class CommentExpandAdapter extends BaseExpandableListAdapter{
    private Context context;
    private ArrayList<QuestionBean> commentBeanList;
    private ExpandableListView expandableListView;

    public CommentExpandAdapter(ExpandableListView expandableListView, Context context) {
      this.context = context;
      this.expandableListView = expandableListView;
    }

    @Override public int getGroupCount() {

      return (mySelf?myselfList:arrayList).size();
    }

    @Override public int getChildrenCount(int groupPosition) {
      commentBeanList = mySelf?myselfList:arrayList;
      // A group out of range reports 0 children. A collapsed group shows as many answers as
      // simpleanswers holds (at most moreNum), and an expanded group shows every answer.
      return groupPosition < commentBeanList.size() ?
          (commentBeanList.get(groupPosition).moreAnswer?commentBeanList.get(groupPosition).getAnswers().size():commentBeanList.get(groupPosition).getSimpleanswers().size()) : 0;
    }

    @Override public QuestionBean getGroup(int groupPosition) {
      return (mySelf?myselfList:arrayList).get(groupPosition);
    }

    /**
     * Reads from answers even when the group is collapsed, so a collapsed group shows the first
     * entries of answers.
     */
    @Override public Answer getChild(int groupPosition, int childPosition) {
      commentBeanList = mySelf?myselfList:arrayList;
      return commentBeanList.get(groupPosition).getAnswers().get(childPosition);
    }

    @Override public long getGroupId(int groupPosition) {
      return groupPosition;
    }

    @Override public long getChildId(int groupPosition, int childPosition) {
      // For example, group 3 child 4 gives 34.
      return (long) groupPosition * 10 + childPosition;
    }

    @Override public boolean hasStableIds() {
      return false;
    }

    /**
     * Views are reused through the QAViewHolder stored as the tag when the layout is first
     * inflated.
     */
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
      commentBeanList = mySelf?myselfList:arrayList;
      if (convertView == null) {
        convertView = LayoutInflater.from(context)
            .inflate(R.layout.watch_question_group_item, null, false);
        QAViewHolder QAViewHolder = new QAViewHolder();
        QAViewHolder.avator = convertView.findViewById(R.id.question_owner_avator);
        QAViewHolder.content = convertView.findViewById(R.id.question_content);
        QAViewHolder.owner = convertView.findViewById(R.id.question_owner);
        QAViewHolder.time=convertView.findViewById(R.id.question_time);
        convertView.setTag(QAViewHolder);
      }
      // When cached text exists under this key, it replaces the question_type label.
      String text = LightCache.getInstance(context).get("zxy.105133");

      if(!TextUtils.isEmpty(text)){
        TextView textView = (TextView) convertView.findViewById(R.id.question_type);
        textView.setText(text);
      }
      ((RelativeLayout)convertView).setLayoutDirection( GlobalConstants.sIsAr
          ?View.LAYOUT_DIRECTION_RTL:View.LAYOUT_DIRECTION_LTR);
      // The layout direction is set on every bind, right-to-left when GlobalConstants.sIsAr is
      // true.
      QAViewHolder QAViewHolder = (QAViewHolder) convertView.getTag();
      RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.live_chat_avator).transform(new CircleCrop());
      // Glide loads the avatar URL with a circle crop and falls back to the bundled avatar
      // resource when the URL is empty.
      Glide.with(context)
          .load(TextUtils.isEmpty(commentBeanList.get(groupPosition).getAvator()) ?
              R.mipmap.live_chat_avator:commentBeanList.get(groupPosition).getAvator())
          .apply(requestOptions)
          .into(QAViewHolder.avator);
      QAViewHolder.owner.setText(commentBeanList.get(groupPosition).getOwner());
      // Four full-width spaces indent the question's first line before emoji codes are turned into
      // spans.
      Spannable span = EmojiUtils.getEmojiText(context, "\u3000\u3000\u3000\u3000".concat(commentBeanList.get(groupPosition).getContent()));
      QAViewHolder.content.setText(span, TextView.BufferType.SPANNABLE);

      String s;
      // The stored time string is parsed to a long and shown as hour and minute only.
      long value = TimeUtils.transTime2Long(commentBeanList.get(groupPosition).getTime());
      s = TimeUtils.transTimeOnlyHourAndMinute(value);
      QAViewHolder.time.setText((s));
      return convertView;
    }

    /**
     * The background depends on position: first, middle or last. The last child also carries the
     * expand toggle when the group has more than moreNum answers.
     */
    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
      commentBeanList = mySelf?myselfList:arrayList;
      if (convertView == null) {
        convertView = LayoutInflater.from(context)
            .inflate(R.layout.watch_question_child_item, null, false);
        ASViewHolder asViewHolder = new ASViewHolder();
        asViewHolder.owner = convertView.findViewById(R.id.child_owner);
        asViewHolder.content = convertView.findViewById(R.id.child_content);
        asViewHolder.time=convertView.findViewById(R.id.answer_time);
        asViewHolder.roleType= convertView.findViewById(R.id.question_answer_type);
        convertView.setTag(asViewHolder);
      }
      String text = LightCache.getInstance(context).get("zxy.105182");

      if(!TextUtils.isEmpty(text)){
        TextView textView = (TextView) convertView.findViewById(R.id.question_answer_tag);
        textView.setText(text);
      }

      // A recycled view may still show the toggle or the 20 dp margin from an earlier last child,
      // so both are reset before the position is checked.
      convertView.findViewById(R.id.expend_tv).setVisibility(View.GONE);
      ((RelativeLayout.LayoutParams)
          convertView.findViewById(R.id.answer_bg).getLayoutParams()).bottomMargin=0;
      if (isLastChild){
        convertView.findViewById(R.id.answer_bg).setBackgroundResource(R.drawable.qa_answer_last_bg);
        ((RelativeLayout.LayoutParams)
            convertView.findViewById(R.id.answer_bg).getLayoutParams()).bottomMargin= DisplayUtils.dip2px(context,20);

        //当屏幕最后一个item的虚线消失 但是是有答案折叠起来的包含最后一个 所以 要改变底线的位置
        if (commentBeanList.get(groupPosition).getAnswers().size() > moreNum){
          // With more answers than moreNum, the last child keeps the middle background and shows
          // the toggle. For example, a collapsed group with 3 answers shows 2 children and the
          // toggle sits on the second; once expanded, it sits on the third.
          convertView.findViewById(R.id.answer_bg).setBackgroundResource(R.drawable.qa_answer_middle_bg);
          convertView.findViewById(R.id.expend_tv).setVisibility(View.VISIBLE);
          ((ExpendView)convertView.findViewById(R.id.expend_tv)).setText(!commentBeanList.get(groupPosition).moreAnswer);
          ((ExpendView)convertView.findViewById(R.id.expend_tv)).setBackgroundResource(R.drawable.question_expend_bg);
          View finalConvertView = convertView;
          ((ExpendView)convertView.findViewById(R.id.expend_tv)).setExpendCallback((more)->{
            // The toggle flips moreAnswer, which changes the group's child count on the next
            // notify. Then it scrolls to the group's first child after 200 ms.
            commentBeanList.get(groupPosition).setMoreAnswer(!commentBeanList.get(groupPosition).moreAnswer);
            notifyDataSetChanged();
            finalConvertView.postDelayed(()->scroll(expandableListView, this, groupPosition, 0),200);
          });
        }
      }else if (childPosition == 0){
        convertView.findViewById(R.id.answer_bg).setBackgroundResource(R.drawable.qa_answer_first_bg);
      }else convertView.findViewById(R.id.answer_bg).setBackgroundResource(R.drawable.qa_answer_middle_bg);

      ASViewHolder asViewHolder = (ASViewHolder) convertView.getTag();
      // Three full-width spaces indent the answer's first line.
      asViewHolder.content.setText("\u3000\u3000\u3000".concat(commentBeanList.get(groupPosition).getAnswers().get(childPosition).getContent()));
      asViewHolder.owner.setText(commentBeanList.get(groupPosition).getAnswers().get(childPosition).getOwner());
      String s;
      long value = TimeUtils.transTime2Long(commentBeanList.get(groupPosition).getAnswers().get(childPosition).getTime());
      s = TimeUtils.transTimeOnlyHourAndMinute(value);
      asViewHolder.time.setText((s));
      return convertView;
    }

    @Override public boolean isChildSelectable(int groupPosition, int childPosition) {
      return true;
    }
  }

  /**
   * Holds the views of an answer row. It is created once per inflated row and read back from the
   * tag on reuse.
   */
  private static class ASViewHolder {
    TextView owner;
    TextView content;
    TextView time;
    IDView roleType;
  }


  /**
   * Holds the views of a question row, created once per inflation and reused through the tag.
   */
  private static class QAViewHolder {
    TextView  owner;
    TextView  content;
    TextView  time;
    ImageView avator;
  }
}
