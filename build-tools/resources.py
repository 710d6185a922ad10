#!/usr/bin/env python3
"""Generates the Android resources that the Java code references and that src/main/res lacks.

  python3 build-tools/resources.py     (then: bash build-tools/aars.sh r)

Layouts hold the views that their classes look up or bind (type from the binding/cast), the title bar first
in one row with its back/close art, pictures at fixed sizes; a control the code clicks shows the words LABELS or
an app string gives it, unless the code sets its text (a plain View it clicks becomes a TextView for them);
strings/colours/dimens/arrays/anims/styles get plain values, drawables plain PNG shapes.
Never overwrites a resource that exists (in any res file not written by this script)."""
import collections, os, re, struct, sys, zlib, hashlib

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = [os.path.join(ROOT, 'src/main/java'), os.path.join(ROOT, 'stubs')]
RES = os.path.join(ROOT, 'src/main/res')
GEN_MARK = '<!-- generated: resources the code references (build-tools) -->'

files = {}
for r in SRC:
    for d, _, fs in os.walk(r):
        for f in fs:
            if f.endswith('.java'):
                p = os.path.join(d, f)
                files[p] = open(p, encoding='utf-8', errors='replace').read()

# ---------- existing resources ----------
existing = collections.defaultdict(set)
gen_files = set()
string_values = {}  # name -> text of the app's default strings
for d, _, fs in os.walk(RES):
    for f in fs:
        p = os.path.join(d, f)
        kind = os.path.basename(d).split('-')[0]
        name = os.path.splitext(f)[0].split('.')[0]
        if kind == 'values':
            s = open(p, encoding='utf-8').read()
            if GEN_MARK in s:
                gen_files.add(p)
                continue
            for m in re.finditer(r'<(string-array|integer-array|string|color|dimen|style|array|item|declare-styleable|attr|bool|integer)\b[^>]*\bname="([^"]+)"(?:[^>]*\btype="(\w+)")?', s):
                t = {'string-array': 'array', 'integer-array': 'array', 'declare-styleable': 'styleable'}.get(m.group(1), m.group(1))
                if t == 'item':
                    t = m.group(3) or 'item'
                existing[t].add(m.group(2).replace('.', '_'))
            for m in re.finditer(r'<string name="(\w+)"[^>]*>([^<]*)</string>', s):
                if d == os.path.join(RES, 'values'):
                    string_values[m.group(1)] = m.group(2)
        else:
            s = open(p, 'rb').read()
            if GEN_MARK.encode() in s or (f.endswith('.png') and b'tEXtgenerated' in s):
                gen_files.add(p)
                continue
            existing[kind].add(name)
            if f.endswith('.xml'):
                for m in re.finditer(rb'@\+id/(\w+)', s):
                    existing['id'].add(m.group(1).decode())

# ---------- references ----------
refs = collections.defaultdict(set)
for p, s in files.items():
    for m in re.finditer(r'\bR\.(\w+)\.(\w+)', s):
        refs[m.group(1)].add(m.group(2))

# ---------- layouts ----------
def cls_of(p):
    return os.path.basename(p)[:-5]

def pkg_of(s):
    m = re.search(r'^package ([\w.]+);', s, re.M)
    return m.group(1) if m else ''

layout_of_file = collections.defaultdict(list)   # file -> [layouts], main first
arrayadapter_layouts = set()
main_layouts = {}  # file -> the layouts it shows as its own screen (setContentView / getLayoutId)
row_layouts = set()
for p, s in files.items():
    main = []
    for m in re.finditer(r'(setContentView|return|getLayoutId\(\)\s*\{\s*return)\s*\(?\s*R\.layout\.(\w+)', s):
        main.append(m.group(2))
    main_layouts[p] = set(main)
    other = re.findall(r'R\.layout\.(\w+)', s)
    seen = []
    for l in main + other:
        if l not in seen:
            seen.append(l)
    if seen:
        layout_of_file[p] = seen
    for m in re.finditer(r'ArrayAdapter<[^>]*>\s*\([^;]*?R\.layout\.(\w+)', s):
        arrayadapter_layouts.add(m.group(1))
    # list rows (and pieces added in code): inflated into an adapter's parent, or inside onCreateViewHolder / getView / get*View
    for m in re.finditer(r'inflate\(\s*R\.layout\.(\w+)\s*,\s*(\w+)\s*,\s*false', s):
        if m.group(2) not in ('container', 'this'):
            row_layouts.add(m.group(1))
    # inflated without a parent, its root's size is lost: it is sized like a row by whoever adds it
    for m in re.finditer(r'inflate\(\s*(?:[\w.()]+,\s*)?R\.layout\.(\w+)\s*,\s*null\s*\)', s):
        row_layouts.add(m.group(1))
    for m in re.finditer(r'R\.layout\.(\w+)', s):
        heads = re.findall(r'\s(\w+)\s*\([^()]*\)\s*(?:throws [\w., ]+)?\{', s[:m.start()])
        if heads and heads[-1] in ('onCreateViewHolder', 'getView', 'getChildView', 'getGroupView'):
            row_layouts.add(m.group(1))

SIMPLE = {'View', 'ViewStub', 'SurfaceView', 'TextureView', 'ViewGroup'}
WIDGET = set('''TextView EditText Button ImageView ImageButton LinearLayout RelativeLayout FrameLayout ListView GridView
ScrollView HorizontalScrollView CheckBox RadioButton RadioGroup ProgressBar SeekBar Spinner Switch ToggleButton
ExpandableListView TableLayout TableRow ViewFlipper ViewSwitcher CheckedTextView AutoCompleteTextView RatingBar
VideoView Chronometer TextSwitcher ImageSwitcher GridLayout Space AbsListView AdapterView CompoundButton
NumberPicker DatePicker TimePicker ViewAnimator'''.split())
ABSTRACT = {'ViewGroup': 'FrameLayout', 'AbsListView': 'ListView', 'AdapterView': 'ListView', 'CompoundButton': 'CheckBox',
            'ViewAnimator': 'ViewFlipper'}
KNOWN_FQN = {
    'RecyclerView': 'android.support.v7.widget.RecyclerView', 'Toolbar': 'android.support.v7.widget.Toolbar',
    'CardView': 'android.support.v7.widget.CardView', 'ViewPager': 'android.support.v4.view.ViewPager',
    'NestedScrollView': 'android.support.v4.widget.NestedScrollView', 'DrawerLayout': 'android.support.v4.widget.DrawerLayout',
    'SwipeRefreshLayout': 'android.support.v4.widget.SwipeRefreshLayout', 'WebView': 'android.webkit.WebView',
    'TabLayout': 'android.support.design.widget.TabLayout', 'AppBarLayout': 'android.support.design.widget.AppBarLayout',
    'CoordinatorLayout': 'android.support.design.widget.CoordinatorLayout',
    'CollapsingToolbarLayout': 'android.support.design.widget.CollapsingToolbarLayout',
    'BottomNavigationView': 'android.support.design.widget.BottomNavigationView',
    'AppCompatTextView': 'android.support.v7.widget.AppCompatTextView',
    'AppCompatImageView': 'android.support.v7.widget.AppCompatImageView',
    'SmartRefreshLayout': 'com.scwang.smart.refresh.layout.SmartRefreshLayout',
}
SUBTYPES = {  # child -> parent, to pick the most specific of two types
    'Button': 'TextView', 'EditText': 'TextView', 'CheckBox': 'CompoundButton', 'RadioButton': 'CompoundButton',
    'CompoundButton': 'Button', 'ImageButton': 'ImageView', 'CheckedTextView': 'TextView', 'Switch': 'CompoundButton',
    'AutoCompleteTextView': 'EditText', 'ToggleButton': 'CompoundButton', 'ListView': 'AbsListView', 'GridView': 'AbsListView',
    'ExpandableListView': 'ListView', 'AbsListView': 'AdapterView', 'AdapterView': 'ViewGroup', 'LinearLayout': 'ViewGroup',
    'RelativeLayout': 'ViewGroup', 'FrameLayout': 'ViewGroup', 'ScrollView': 'FrameLayout', 'RadioGroup': 'LinearLayout',
    'HorizontalScrollView': 'FrameLayout', 'TextView': 'View', 'ImageView': 'View', 'ViewGroup': 'View', 'ProgressBar': 'View',
    'SeekBar': 'ProgressBar', 'RatingBar': 'SeekBar',
}

def ancestors(t):
    out = [t]
    while t in SUBTYPES:
        t = SUBTYPES[t]
        out.append(t)
    return out

def resolve(t, s, p):
    """Simple type name in file s -> XML tag."""
    t = t.split('<')[0]
    if '.' in t and t[0].islower():
        return t
    base = t.split('.')[0]
    m = re.search(r'^import ([\w.]+\.' + re.escape(base) + r');', s, re.M)
    if m:
        fq = m.group(1) + t[len(base):].replace('.', '$')
        if fq.startswith(('android.widget.', 'android.view.', 'android.webkit.')):
            name = fq.rsplit('.', 1)[1]
            return ABSTRACT.get(name, name)
        return fq
    if t in ABSTRACT:
        return ABSTRACT[t]
    if t in WIDGET or t in SIMPLE:
        return t
    if t in KNOWN_FQN:
        return KNOWN_FQN[t]
    if os.path.exists(os.path.join(os.path.dirname(p), base + '.java')):
        return pkg_of(s) + '.' + t.replace('.', '$')
    return t

def better(a, b):
    """Pick the more specific of two resolved tags."""
    if a is None or a == 'View':
        return b
    if b is None or b == 'View':
        return a
    sa, sb = a.rsplit('.', 1)[-1], b.rsplit('.', 1)[-1]
    if sb in ancestors(sa):
        return a
    if sa in ancestors(sb):
        return b
    return a

ids_of_file = collections.defaultdict(dict)  # file -> id -> tag
clicked = collections.defaultdict(set)  # file -> ids it clicks
state_frames = collections.defaultdict(set)  # file -> ids of frames handed to a StateViewHelper
set_texts = collections.defaultdict(set)  # file -> ids whose text the code sets
def note(p, i, tag):
    d = ids_of_file[p]
    d[i] = better(d.get(i), tag)

for p, s in files.items():
    target = p
    if p.endswith('_ViewBinding.java'):
        base = os.path.basename(p)[:-len('_ViewBinding.java')].split('$')[0]
        target = os.path.join(os.path.dirname(p), base + '.java')
        tsrc = files.get(target, '')
    for m in re.finditer(r'R\.id\.(\w+)', s):
        note(target, m.group(1), None)
    for m in re.finditer(r'Utils\.(?:findRequiredViewAsType|findOptionalViewAsType|castView)\([^;]*?R\.id\.(\w+)\s*,\s*"[^"]*"\s*,\s*([\w.]+)\.class\)', s):
        note(target, m.group(1), resolve(m.group(2), s, p))
    for m in re.finditer(r'R\.id\.(\w+)', s):
        note(target, m.group(1), None)
    for m in re.finditer(r'@BindView\(R\.id\.(\w+)\)\s*(?:@\w+\s*)*(?:public |protected |private )?([\w.]+)(?:<[^>]*>)?\s+\w+\s*;', s):
        note(target, m.group(1), resolve(m.group(2), s, p))
    for m in re.finditer(r'\(\s*([A-Z][\w.]*)\s*\)\s*[\w.()]*?(?:findView(?:ById)?|getView|findRequiredView|find\w*Cached\w*)\(\s*(?:\w+\s*,\s*)?R\.id\.(\w+)\s*\)', s):
        note(target, m.group(2), resolve(m.group(1), s, p))
    for m in re.finditer(r'\b([A-Z][\w.]*)(?:<[^>]*>)?\s+\w+\s*=\s*[\w.()]*?(?:findView(?:ById)?|find\w*Cached\w*)\(\s*(?:\w+\s*,\s*)?R\.id\.(\w+)\s*\)', s):
        note(target, m.group(2), resolve(m.group(1), s, p))
    for m in re.finditer(r'\b(\w+)\s*=\s*[\w.()]*?findView(?:ById)?\(\s*R\.id\.(\w+)\s*\)', s):
        dm = re.search(r'\b([A-Z][\w.]*)(?:<[^>]*>)?\s+(?:\w+\s*,\s*)*' + re.escape(m.group(1)) + r'\s*[;=,)]', s)
        if dm and dm.group(1) not in ('R', 'View'):
            note(target, m.group(2), resolve(dm.group(1), s, p))
    # ids the code clicks: @OnClick, ButterKnife's "… and method", case labels, setOnClickListener on the view
    for m in re.finditer(r'@OnClick\(\{?([^)}]*)', s):
        for i in re.findall(r'R\.id\.(\w+)', m.group(1)):
            clicked[target].add(i)
    for m in re.finditer(r'findRequiredView\(\s*\w+\s*,\s*R\.id\.(\w+)\s*,\s*"[^"]*method', s):
        clicked[target].add(m.group(1))
    for m in re.finditer(r'case\s+R\.id\.(\w+)\s*:', s):
        clicked[target].add(m.group(1))
    for m in re.finditer(r'findView(?:ById)?\(\s*R\.id\.(\w+)\s*\)\s*\)?\.setOnClickListener', s):
        clicked[target].add(m.group(1))
    for m in re.finditer(r'(?:@BindView\(R\.id\.(\w+)\)[^;]*?\s(\w+)\s*;|\b(\w+)\s*=\s*[\w.()]*?findView(?:ById)?\(\s*R\.id\.(\w+)\s*\))', s):
        i, v = (m.group(1), m.group(2)) if m.group(1) else (m.group(4), m.group(3))
        if re.search(r'\b' + re.escape(v) + r'\.setOnClickListener', s):
            clicked[target].add(i)
    for m in re.finditer(r'new\s+StateViewHelper\(\s*(?:this\.)?(\w+)\s*\)', s):
        b = re.search(r'@BindView\(R\.id\.(\w+)\)[^;]*?\s' + re.escape(m.group(1)) + r'\s*;', s) or \
            re.search(r'\b' + re.escape(m.group(1)) + r'\s*=\s*[\w.()]*?findView(?:ById)?\(\s*R\.id\.(\w+)', s)
        if b:
            state_frames[target].add(b.group(1))
    for m in re.finditer(r'\.setText\(\s*R\.id\.(\w+)', s):
        note(target, m.group(1), 'TextView')
        set_texts[target].add(m.group(1))
    # ids whose text the code sets itself: field.setText(…) on the field bound to the id, or on its lookup
    for m in re.finditer(r'(?:@BindView\(R\.id\.(\w+)\)[^;]*?\s(\w+)\s*;|\b(\w+)\s*=\s*(?:\(\s*[\w.]+\s*\)\s*)?[\w.()]*?(?:findView(?:ById)?|findRequiredView\w*|castView)\([^;]*?R\.id\.(\w+)\b)', s):
        i, v = (m.group(1), m.group(2)) if m.group(1) else (m.group(4), m.group(3))
        if v != 'view' and re.search(r'\b' + re.escape(v) + r'\.setText\(', s + files.get(target, '')):
            set_texts[target].add(i)
    for m in re.finditer(r'findView(?:ById)?\(\s*R\.id\.(\w+)\s*\)\s*\)\.setText\(', s):
        set_texts[target].add(m.group(1))
    for m in re.finditer(r'\.(?:add|replace)\(\s*R\.id\.(\w+)', s):
        note(target, m.group(1), 'FrameLayout')

# files without layouts: send ids to the layouts of the files that use their class
class_files = collections.defaultdict(list)
for p in files:
    class_files[cls_of(p)].append(p)
users = collections.defaultdict(set)
names = set(class_files)
for p, s in files.items():
    if p in layout_of_file:
        for w in set(re.findall(r'\b([A-Z]\w+)\b', s)) & names:
            for q in class_files[w]:
                if q != p:
                    users[q].add(p)

layout_ids = collections.defaultdict(dict)
layout_clicked = collections.defaultdict(set)
layout_state = collections.defaultdict(set)
layout_set_texts = collections.defaultdict(set)
def put(layout, i, tag):
    d = layout_ids[layout]
    d[i] = better(d.get(i), tag)

# ids the code looks up in a view it inflated itself (v = inflate(R.layout.L …); v.findViewById(R.id.x)) are L's alone
owned = collections.defaultdict(lambda: collections.defaultdict(set))  # file -> id -> layouts
holder_rows = set()  # rows whose view holder class is known
for p, s in files.items():
    views = collections.defaultdict(set)
    for m in re.finditer(r'\b(\w+)\s*=\s*[^;=]*?\binflate\([^;]*?R\.layout\.(\w+)', s):
        views[m.group(1)].add(m.group(2))
    for m in re.finditer(r'\b(\w+)\.findViewById\(\s*R\.id\.(\w+)', s):
        if m.group(1) in views:
            owned[p][m.group(2)] |= views[m.group(1)]
    # a view holder made from an inflated row (new Holder(…inflate(R.layout.L…))) looks up L's ids in its class body
    for m in re.finditer(r'new\s+(\w+)\s*\([^;]*?inflate\(\s*R\.layout\.(\w+)', s):
        c = re.search(r'class\s+' + re.escape(m.group(1)) + r'\b[^{;]*\{', s)
        if not c:
            continue
        depth, j = 1, c.end()
        while depth and j < len(s):
            depth += {'{': 1, '}': -1}.get(s[j], 0)
            j += 1
        for i in re.findall(r'R\.id\.(\w+)', s[c.end():j]):
            owned[p][i].add(m.group(2))
            holder_rows.add(m.group(2))

for p, ids in ids_of_file.items():
    lays = layout_of_file.get(p)
    if lays:
        own = owned[p]
        for l in lays:
            mine = set(i for i, ol in own.items() if l in ol)
            # a piece of a screen or a view holder's row: only what is looked up in it
            alone = mine and (main_layouts[p] or l in holder_rows) and l not in main_layouts[p]
            for i, t in ids.items():
                if (i in mine) if alone else (i not in own or i in mine):
                    put(l, i, t)
            layout_clicked[l] |= clicked[p]
            layout_state[l] |= state_frames[p]
            layout_set_texts[l] |= set_texts[p]
    else:
        for q in users.get(p, ()):
            l = layout_of_file[q][0]
            for i, t in ids.items():
                put(l, i, t)
            layout_clicked[l] |= clicked[p]
            layout_state[l] |= state_frames[p]
            layout_set_texts[l] |= set_texts[p]

# ---------- writing helpers ----------
def write(path, text):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w', encoding='utf-8') as f:
        f.write(text)

def esc(t):
    return t.replace('&', '&amp;').replace('<', '&lt;').replace("'", "\\'").replace('"', '\\"')

CONTAINERS = ('RecyclerView', 'ListView', 'ViewPager', 'WebView', 'SmartRefreshLayout', 'ExpandableListView', 'GridView',
              'NestedScrollView', 'ScrollView', 'FrameLayout', 'SwipeRefreshLayout')
SCROLLABLE = ('RecyclerView', 'ListView', 'ExpandableListView', 'GridView', 'NestedScrollView', 'ScrollView', 'WebView')

def words(name):
    return re.sub(r'^(btn|tv|iv|bt|ll|rl|txt|text|img|layout|view|rb|cb|et|ib|tab)_', '', name).replace('_', ' ').strip() or name

# The words on a control the code names but doesn't label. The code sets the text of some itself (those get none);
# LABELS, keyed by "layout/id" or by the id's words (without view-kind words like btn/tv), names the rest, read from
# the code around each; else the app string named by the id's words, or else ending in _ and them, where all such
# strings say the same short text. A value '' means no words: the control is labelled by a text beside it.
LABELS = {
    'add': '添加', 'agreen': '同意', 'back': '返回', 'bottom_sure': '@string/sure', 'call': '联系客服', 'cb': '', 'checkbox': '',
    'choose_img': '从相册选择', 'collect': '收藏', 'collection_attention': '@string/product_add_option', 'commit': '提交',
    'delete': '@string/misc_delete', 'fund_detail': '查看详情', 'get_check_code': '获取验证码', 'go_company': '查看公司',
    'i_know': '@string/know', 'is_ori': '@string/chat_image_preview_ori', 'knowmore': '了解更多', 'open_camera': '拍照',
    'other_fund_more': '更多基金', 'protocol': '@string/login_protocol', 'regist': '注册', 'reset': '@string/rank_filter_reset',
    'related_positions': '@string/myasset_btn_associate', 'save': '保存', 'see_all_manager': '查看全部', 'see_detail': '查看详情',
    'send': '发送', 'submit': '提交', 'subscribe': '@string/roadshow_btn_will', 'telephone_counseling': '电话咨询',
    'title_search': '@string/start_home_search', 'use_other_login_method': '使用其他方式登录',
    'pelvador_user_rigester': '注册微吼用户', 'pelvador_user_login': '登录微吼用户', 'pelvador_user_update': '更新微吼用户信息',
    'activity_ledgers/btn_add': '添加记账', 'activity_ledgers/btn_bottom_add': '添加记账', 'add_account_book': '添加记账',
    'dialog_direct_delete_userful_expression/btn_save': '@string/misc_delete', 'view_direct_grade/btn_save': '提交',
    'pop_direct_home_private_list_filter/tv_commit': '@string/rank_filter_sure',
    'view_product_filter_layout/left_item_0': '阳光私募', 'view_product_filter_layout/left_item_1': '股权投资',
    'open_fingerprint': '验证指纹', 'activity_ledger_info/iv_title_right_1': '关于记账', 'calculate': '计算收益',
    'activity_ledger_info/layout_fund_info': '基金详情', 'activity_my_asset_ledger/ll_add_asset_book': '',
    'asset_info': '收益计算告知', 'bottom_i_know': '@string/know', 'mask_ledger_know': '@string/know',
    'item_title_layout_roadshow_desc': '@string/roadshow_detail_desc_title', 'item_title_layout_roadshow_about': '相关路演',
    'item_title_layout_speaker_desc': '@string/roadshow_detail_speaker_info_title', 'tab_option': '@string/start_tab_direct',
    'dingzhi': '资产配置定制', 'setting': '设置', 'my_account': '我的记账', 'location': '选择地区', 'emoji': '表情',
    'info_layout': '@string/roadshow_desc_see_detail', 'history_btn_clear_all': '清空历史', 'category_rz': '评级说明',
    'layout_debug_loggerpager/layoutRoot': '', 'layout_news_listheader_bottom/layout_root': '查看详情',
    'layout_roadshow_listheader_bottom/layout_root': '@string/roadshow_desc_see_detail', 'mask_upload_img_layout': '上传图片',
    'item_roadshow/imgLayout': '进入路演',
}
ID_NOISE = {'m', 'btn', 'bt', 'tv', 'iv', 'txt', 'img', 'layout', 'view', 'rb', 'et', 'ib', 'll', 'rl'}
unlabelled = []

def id_words(i):
    w = [t.lower() for t in re.findall(r'[A-Z]+(?![a-z])|[A-Z]?[a-z]+|\d+', i)]
    while w and w[0] in ID_NOISE:
        w = w[1:]
    while w and w[-1] in ('btn', 'bt'):
        w = w[:-1]
    return w

def string_named(key):
    """The app string named key or *_key whose text is a short label, where all such strings say the same."""
    names = sorted(n for n, v in string_values.items() if (n == key or n.endswith('_' + key))
                   and 0 < len(v) <= 8 and not re.search(r'[%。，？！,.?!]', v))
    if key in names or names and len({string_values[n] for n in names}) == 1:
        return '@string/' + (key if key in names else names[0])
    return None

def label(i, layout):
    """The text a control shows before the code touches it: None where the code sets it or a text beside says it."""
    if i in layout_set_texts[layout]:
        return None
    key = '_'.join(id_words(i))
    word = LABELS.get(layout + '/' + i, LABELS.get(key)) if key else ''
    if word is None:
        word = string_named(key)
    if word is None:
        unlabelled.append(layout + '/' + i)
    return esc(word) if word else None

TEXTS = ('TextView', 'Button', 'EditText', 'CheckBox', 'RadioButton', 'CheckedTextView', 'Switch', 'ToggleButton',
         'AutoCompleteTextView', 'CompoundButton', 'Chronometer')
FILLS = ('View', 'SurfaceView', 'TextureView', 'ViewGroup')  # measured at wrap_content they take all the room given

def chain_of(tag, seen=()):
    """(widget the class comes down to, sources of the classes on the way)."""
    short = re.split(r'[.$]', tag)[-1]
    if short in WIDGET or short in SIMPLE or short in KNOWN_FQN or short in seen:
        return short, []
    for q in sorted(set(class_files.get(short, [])) | {f for f in files if os.path.basename(f)[:-5] == re.split(r'[.]', tag)[-1].split('$')[0]}):
        src = files[q]
        m = re.search(r'class\s+' + re.escape(short) + r'\s*(?:<.*?>)?\s+extends\s+([\w.]+)', src)
        if m:
            b, srcs = chain_of(m.group(1), seen + (short,))
            return b, [src] + srcs
    return short, []

def base_of(tag):
    """(widget the class comes down to, whether the class lays out content of its own)."""
    b, srcs = chain_of(tag)
    return b, any('onMeasure' in src or re.search(r'inflate\([^;]*\bthis\b', src) for src in srcs)

def draws(tag):
    return any(re.search(r'void (onDraw|dispatchDraw)\(', src) for src in chain_of(tag)[1])

def is_big(tag):
    short = tag.rsplit('.', 1)[-1]
    return short in CONTAINERS or short.endswith(('Pager', 'RecyclerView', 'ListView', 'RefreshLayout', 'WebView', 'Container'))

def holds_big(tag):
    """Whether the class inflates into itself a layout written here that holds a list or pager (a banner)."""
    short = re.split(r'[.$]', tag)[-1]
    for q in class_files.get(short, ()):
        for l in re.findall(r'inflate\(\s*R\.layout\.(\w+)\s*,\s*this\b', files[q]):
            if l not in existing['layout'] and any(is_big(t or 'View') for t in layout_ids.get(l, {}).values()):
                return True
    return False

def height_of(tag, row, clicked):
    """How high a view with no children written here is: the attributes after its width."""
    short = tag.rsplit('.', 1)[-1]
    big = is_big(tag)
    base, own = base_of(tag)
    if holds_big(tag):
        return ['160dp']
    lists = ('RecyclerView', 'ListView', 'GridView', 'ExpandableListView')
    if big and row:  # a list in a row sizes to its rows; anything else big gets a block of its own
        return ['wrap_content'] if base in lists or short.endswith(lists) else ['160dp']
    if big:
        return ['0dp', 'android:layout_weight="1"']
    if base in TEXTS or own:
        return ['wrap_content']
    if short == 'View' and not clicked:
        return ['8dp']  # a plain view nobody taps: a bar or a mark
    if base in FILLS and short != base and draws(tag) and not row:
        return ['160dp']  # a drawing (a chart): a block to draw in
    if base in FILLS or (not own and short != base and base in ('FrameLayout', 'RelativeLayout')):
        return ['40dp']  # nothing of its own to measure: a fixed height
    return ['wrap_content', 'android:minHeight="24dp"']  # empty until the code fills it

# The title bar: back or close first, then the title (what fills the bar's middle), then the right actions, in one row
BAR_BACK = ('iv_title_left_1', 'btn_back', 'iv_back')
BAR_CLOSE = ('iv_close', 'btnClose', 'mBtnClose', 'btn_close')
BAR_LEFT = ('tv_title_left_txt', 'tv_title_left')
BAR_TITLE = ('tv_title', 'title', 'layout_title_center_custom_view_container', 'titleSearch')
BAR_RIGHT = ('tv_title_right_txt', 'iv_title_right_1', 'iv_title_right_2', 'titleCall')
BAR_ROOTS = ('layout_titlebar_root', 'layoutTitleWrap')  # the row itself, where the code names it
ART = {i: '@drawable/selector_btn_back' for i in BAR_BACK}  # the back art hand-written title bars carry
ART.update({i: '@drawable/icon_login_close' for i in BAR_CLOSE})
ART.update({'focusUI': '@drawable/search_icon_unfocus', 'ivDelete': '@drawable/selector_btn_delete'})  # tapped, no art set

def image_size(i, clicked, row):
    """A picture's fixed size: a tapped icon 48dp (drawn at its own size), a small mark 24dp, an avatar 48dp, else a
    picture of 120x90dp in a row, 240x180dp on a screen."""
    w = ' '.join(id_words(i)) + ' ' + i.lower()
    if clicked:
        return ['48dp', '48dp', 'android:scaleType="center"']
    if re.search(r'icon|tag|flag|arro|point|dot|sel|eye|status|loading|hint|focus|info|play|more|delete|setting|vip|sex|btn|filter|'
                 r'up\b|down\b', w):
        return ['24dp', '24dp']
    if re.search(r'avatar|head|logo|portrait', w):
        return ['48dp', '48dp']
    return ['120dp', '90dp', 'android:scaleType="centerCrop"'] if row else ['240dp', '180dp', 'android:scaleType="centerCrop"']

def view_xml(i, tag, indent, children='', row=False, clicks=(), fill=False, name='', size=None, words=False):
    short = tag.rsplit('.', 1)[-1]
    base = base_of(tag)[0]
    clicked = i in clicks
    extra = []
    if size:  # in the title bar: width, height and what follows them
        w, h = size[0], size[1:]
    elif fill:
        w, h = 'match_parent', ['match_parent']
    elif base in ('ImageView', 'ImageButton'):
        w, *h = image_size(i, clicked or i in ART, row or name.startswith('item_'))
    elif words:
        w, h = 'match_parent', ['wrap_content', 'android:minHeight="40dp"', 'android:gravity="center"']  # a tapped View: words
    else:
        w, h = 'match_parent', height_of(tag, row, clicked)
    attrs = ['android:id="@+id/%s"' % i, 'android:layout_width="%s"' % w, 'android:layout_height="%s"' % h[0]] + h[1:]
    if short in ('Button', 'RadioButton', 'CheckBox') or (short in ('TextView',) and re.match(r'(btn|bt)_', i)) or (
            clicked and base in TEXTS and base != 'EditText'):
        word = label(i, name)
        if word:
            attrs.append('android:text="%s"' % word)
    if base in ('ImageView', 'ImageButton') and i in ART:
        attrs.append('android:src="%s"' % ART[i])
    if short == 'ViewStub':
        attrs.append('android:layout="@layout/gen_empty_stub"')
    pad = ' ' * indent
    head = pad + '<' + tag + ' ' + ('\n' + pad + '    ').join(attrs)
    if children:
        return head + '>\n' + children + pad + '</' + tag + '>\n'
    return head + ' />\n'

NS = 'xmlns:android="http://schemas.android.com/apk/res/android"'
def layout_xml(name, ids):
    if name in arrayadapter_layouts:
        return '<?xml version="1.0" encoding="utf-8"?>\n%s\n<TextView %s\n    android:id="@android:id/text1"\n    android:layout_width="match_parent"\n    android:layout_height="wrap_content"\n    android:padding="8dp" />\n' % (GEN_MARK, NS)
    items = list(ids.items())
    tags = {i: (t or 'View') for i, t in items}
    short = {i: t.rsplit('.', 1)[-1] for i, t in tags.items()}
    nested = {}
    clicks = layout_clicked[name]
    # a plain View the code taps and that has no art of its own shows words: a TextView (the code casts it to View)
    words = set(i for i in tags if short[i] == 'View' and i in clicks and i not in ART
                and LABELS.get(name + '/' + i, LABELS.get('_'.join(id_words(i)))) != '')
    for i in words:
        tags[i] = short[i] = 'TextView'
    for i in tags:
        if short[i] == 'View':
            for pre, t in (('btn_', 'Button'), ('bt_', 'Button'), ('tv_', 'TextView'), ('iv_', 'ImageView'),
                           ('ll_', 'LinearLayout'), ('layout_', 'LinearLayout'), ('rl_', 'RelativeLayout'),
                           ('fl_', 'FrameLayout')):
                if i.startswith(pre):
                    tags[i] = short[i] = t
                    break
        if short[i] == 'View' and i in ART:
            tags[i] = short[i] = 'ImageView'
    groups = [i for i in tags if short[i].endswith('RadioGroup')]
    for i in tags:
        if groups and short[i] == 'View' and re.match(r'(tab|rb|radio)_', i):
            tags[i] = short[i] = 'RadioButton'
    if groups:
        for i in tags:
            if short[i] == 'RadioButton':
                nested[i] = groups[0]
    refresh = [i for i in tags if short[i] in ('SmartRefreshLayout', 'SwipeRefreshLayout') or short[i].endswith('RefreshLayout')]
    if refresh:
        for i in tags:
            if short[i] in SCROLLABLE and i not in nested:
                nested[i] = refresh[0]
                break
    # the frame a StateViewHelper switches holds the screen's content: the first big view goes in it
    for st in [i for i in tags if i in layout_state[name] and short[i].endswith('FrameLayout')]:
        for i in tags:
            if st not in nested and i not in layout_state[name] and i not in nested and is_big(tags[i]) \
                    and st not in nested.values():
                nested[i] = st
                break
    row = name in row_layouts

    def render(i, indent, fill=False):
        # a view nested in a refresh layout or a state frame fills it (SmartRefreshLayout ignores weights)
        kids = ''.join(render(k, indent + 4, short[i] not in ('RadioGroup',)) for k, pa in nested.items() if pa == i)
        return view_xml(i, tags[i], indent, kids, row=row, clicks=clicks, fill=fill, name=name, words=i in words)

    # the title bar: a row 48dp high at the top holding back/close, the title and the right actions
    bar = ''
    if any(i in tags and i not in nested for i in BAR_BACK + BAR_CLOSE + BAR_RIGHT):
        title = [i for i in BAR_TITLE if i in tags and i not in nested][:1]
        members = [i for i in BAR_BACK + BAR_CLOSE + BAR_LEFT + tuple(title) + BAR_RIGHT if i in tags and i not in nested]
        cells = ''
        for i in members:
            base = base_of(tags[i])[0]
            if base in ('ImageView', 'ImageButton'):
                size = ['48dp', '48dp', 'android:scaleType="center"']
            elif i in title:
                size = ['0dp', 'match_parent', 'android:layout_weight="1"'] + (
                    ['android:gravity="center"'] if base in TEXTS else [])
            else:
                size = ['wrap_content', 'match_parent', 'android:gravity="center"', 'android:paddingLeft="12dp"',
                        'android:paddingRight="12dp"']
            if i in BAR_RIGHT and not title and not cells.count('layout_weight'):
                cells += ' ' * 8 + '<Space\n            android:layout_width="0dp"\n            android:layout_height="match_parent"\n' \
                         '            android:layout_weight="1" />\n'
            cells += view_xml(i, tags[i], 8, row=row, clicks=clicks, name=name, size=size)
        root = [i for i in BAR_ROOTS if i in tags and short[i] in ('LinearLayout', 'View', 'ViewGroup') and i not in nested][:1]
        bar = ('    <LinearLayout%s\n        android:layout_width="match_parent"\n        android:layout_height="48dp"\n'
               '        android:gravity="center_vertical"\n        android:orientation="horizontal">\n%s    </LinearLayout>\n') % (
            ' android:id="@+id/%s"' % root[0] if root else '', cells)
        for i in members + root:
            nested[i] = None
    out = [render(i, 4) for i, t in items if i not in nested]
    return ('<?xml version="1.0" encoding="utf-8"?>\n%s\n<LinearLayout %s\n    android:layout_width="match_parent"\n'
            '    android:layout_height="%s"\n    android:orientation="vertical">\n%s%s</LinearLayout>\n') % (
        GEN_MARK, NS, 'wrap_content' if name in row_layouts else 'match_parent', bar, ''.join(out))

# ---------- PNG ----------
def png(path, rgb, size=24, width=None):
    width = width or size
    raw = b''.join(b'\x00' + bytes(rgb) * width for _ in range(size))
    def chunk(t, d):
        return struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    data = b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', width, size, 8, 2, 0, 0, 0)) + \
        chunk(b'tEXt', b'generated\x00placeholder') + chunk(b'IDAT', zlib.compress(raw)) + chunk(b'IEND', b'')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'wb').write(data)

def colour_for(name):
    n = name.lower()
    # a name ending in a colour code is that colour: _999 #999999, f8 #F8F8F8 (a grey), blue_1a7dff #1A7DFF
    code = n.split('_')[-1]
    if re.fullmatch(r'[0-9a-f]{2,3}|[0-9a-f]{6}|[0-9a-f]{8}', code) and (re.search(r'\d', code) or len(set(code)) == 1):
        return '#' + (code * 3 if len(code) == 2 else ''.join(c * 2 for c in code) if len(code) == 3 else code).upper()
    table = [('transparent', '#00000000'), ('white', '#FFFFFF'), ('black', '#000000'), ('red', '#E53935'),
             ('pink', '#EC407A'), ('purple', '#8E24AA'), ('green', '#2E7D32'), ('blue', '#1976D2'), ('yellow', '#FBC02D'), ('orange', '#FB8C00'),
             ('gray', '#999999'), ('grey', '#999999'), ('line', '#E0E0E0'), ('divider', '#E0E0E0'),
             ('bg', '#F5F5F5'), ('background', '#F5F5F5'), ('text', '#333333'), ('title', '#222222'),
             ('hint', '#AAAAAA'), ('accent', '#D81B60'), ('primary', '#C62828'), ('theme', '#C62828'), ('main', '#C62828')]
    for k, v in table:
        if k in n:
            return v
    h = hashlib.md5(name.encode()).digest()
    return '#%02X%02X%02X' % (64 + h[0] // 2, 64 + h[1] // 2, 64 + h[2] // 2)

HUES = ('red', 'pink', 'purple', 'green', 'blue', 'yellow', 'orange')

# backgrounds the code puts its own coloured words on (accent, purple, grey: the 已清算 tag): pale, so the words read and the
# chosen period (red) differs from the others (translate)
ART_RGB = {'circle_corner_bg_pink': (0xF8, 0xBB, 0xD0), 'border_circle_corner_bg_red': (0xFD, 0xE0, 0xE0),
           'border_circle_profit_chart_corner_bg_red': (0xFD, 0xE0, 0xE0),
           'border_circle_profit_chart_corner_bg_translate': (0xF5, 0xF5, 0xF5),
           'circle_corner_bg_tag_settled': (0xF0, 0xF0, 0xF0)}

def rgb_for(name):
    h = hashlib.md5(name.encode()).digest()
    n = name.lower()
    if n in ART_RGB:
        return ART_RGB[n]
    hue = [w for w in re.split(r'[_\d]+', n) if w in HUES]
    if hue:  # art named for a colour is that colour, as colours are (circle_corner_bg_pink is pink)
        return tuple(int(colour_for(hue[-1])[i:i + 2], 16) for i in (1, 3, 5))
    if any(k in n for k in ('selected', 'checked', 'press', '_on', 'focus', 'active')):
        return (0xC6, 0x28, 0x28)
    if any(k in n for k in ('normal', 'unselect', 'unchecked', '_off', 'disable', 'gray', 'grey')):
        return (0xBD, 0xBD, 0xBD)
    return (40 + h[0] // 2, 40 + h[1] // 2, 40 + h[2] // 2)

# ---------- values ----------
def string_args():
    n = collections.Counter()
    for s in files.values():
        for m in re.finditer(r'getString\(\s*R\.string\.(\w+)\s*((?:,[^;]*?)?)\)\s*[;,)+]', s):
            a = m.group(2)
            if a:
                depth, cnt = 0, 1
                for c in a[1:]:
                    if c in '([{':
                        depth += 1
                    elif c in ')]}':
                        depth -= 1
                    elif c == ',' and depth == 0:
                        cnt += 1
                n[m.group(1)] = max(n[m.group(1)], cnt)
        for m in re.finditer(r'String\.format\(\s*[\w.()]*getString\(\s*R\.string\.(\w+)\s*\)\s*,([^;]*)\)\s*;', s):
            n[m.group(1)] = max(n[m.group(1)], m.group(2).count(',') + 1)
    return n

def main():
    for p in gen_files:
        os.remove(p)
    report = collections.Counter()
    # layouts
    for l in sorted(refs['layout'] | {'gen_empty_stub'}):
        if l in existing['layout']:
            continue
        write(os.path.join(RES, 'layout', l + '.xml'),
              layout_xml(l, layout_ids.get(l, {})) if l != 'gen_empty_stub' else
              '<?xml version="1.0" encoding="utf-8"?>\n%s\n<FrameLayout %s\n    android:layout_width="match_parent"\n    android:layout_height="wrap_content" />\n' % (GEN_MARK, NS))
        report['layout'] += 1
        for m in re.finditer(r'@\+id/(\w+)', open(os.path.join(RES, 'layout', l + '.xml')).read()):
            existing['id'].add(m.group(1))
    vals = []
    for i in sorted(refs['id'] - existing['id']):
        vals.append('    <item type="id" name="%s" />' % i)
        report['id'] += 1
    args = string_args()
    for n in sorted(refs['string'] - existing['string']):
        k = args.get(n, 0)
        text = words(n) + ''.join(' %%%d$s' % (j + 1) for j in range(k))
        vals.append('    <string name="%s"%s>%s</string>' % (n, ' formatted="true"' if k else '', esc(text)))
        report['string'] += 1
    for n in sorted(refs['color'] - existing['color']):
        vals.append('    <color name="%s">%s</color>' % (n, colour_for(n)))
        report['color'] += 1
    for n in sorted(refs['dimen'] - existing['dimen']):
        m = re.search(r'(\d+(?:_\d+)?)', n)
        v = m.group(1).replace('_', '.') if m else '8'
        vals.append('    <dimen name="%s">%s%s</dimen>' % (n, v, 'sp' if 'sp' in n or 'text' in n or 'font' in n else 'dp'))
        report['dimen'] += 1
    for n in sorted(refs['array'] - existing['array']):
        vals.append('    <string-array name="%s">\n        <item>%s 1</item>\n        <item>%s 2</item>\n        <item>%s 3</item>\n    </string-array>' % (n, esc(words(n)), esc(words(n)), esc(words(n))))
        report['array'] += 1
    for n in sorted(refs['style'] - existing['style']):
        nm = n.replace('_', '.') if False else n
        parent = 'Theme.AppCompat.Light.Dialog' if 'ialog' in n or 'Dialog' in n else (
            'android:Animation' if 'nim' in n else 'Theme.AppCompat.Light.NoActionBar')
        vals.append('    <style name="%s" parent="%s" />' % (nm, parent))
        report['style'] += 1
    write(os.path.join(RES, 'values', 'gen_values.xml'),
          '<?xml version="1.0" encoding="utf-8"?>\n%s\n<resources>\n%s\n</resources>\n' % (GEN_MARK, '\n'.join(vals)))
    for n in sorted(refs['drawable'] - existing['drawable']):
        png(os.path.join(RES, 'drawable', n + '.png'), rgb_for(n), width=2 if 'cursor' in n else None)  # a text cursor is a bar
        report['drawable'] += 1
    for n in sorted(refs['mipmap'] - existing['mipmap']):
        png(os.path.join(RES, 'mipmap', n + '.png'), (0xC6, 0x28, 0x28), 48)
        report['mipmap'] += 1
    for n in sorted(refs['anim'] - existing['anim']):
        nl = n.lower()
        if 'alpha' in nl or 'fade' in nl:
            body = '<alpha %s android:duration="200" android:fromAlpha="%s" android:toAlpha="%s" />' % (
                NS, '1.0' if 'out' in nl else '0.0', '0.0' if 'out' in nl else '1.0')
        elif 'rotat' in nl or 'loading' in nl:
            body = '<rotate %s android:duration="800" android:fromDegrees="0" android:toDegrees="360" android:pivotX="50%%" android:pivotY="50%%" android:repeatCount="-1" />' % NS
        else:
            axis = 'Y' if any(k in nl for k in ('top', 'bottom', 'up', 'down')) else 'X'
            frm = '100%' if any(k in nl for k in ('right_in', 'bottom_in', 'in_from_right', 'in_from_bottom', 'up', 'enter')) else '0%'
            to = '100%' if any(k in nl for k in ('right_out', 'bottom_out', 'out_to_right', 'out_to_bottom', 'down', 'exit')) else '0%'
            body = '<translate %s android:duration="250" android:from%sDelta="%s" android:to%sDelta="%s" />' % (NS, axis, frm, axis, to)
        write(os.path.join(RES, 'anim', n + '.xml'), '<?xml version="1.0" encoding="utf-8"?>\n%s\n%s\n' % (GEN_MARK, body))
        report['anim'] += 1
    if unlabelled:
        print('controls with no words (add them to LABELS):', ' '.join(unlabelled))
    print(dict(report), 'unresolved refs:', {k: sorted(v - existing[k])[:5] for k, v in refs.items()
                                              if k in ('raw', 'xml', 'menu', 'attr', 'styleable', 'integer', 'bool') and v - existing[k]})

main()
