/*
 * Renders each ART row into a PNG: a box in the row's colour, sized by the word's length, with the
 * word centred on it in dark or white text chosen by the box's brightness. The result is saved
 * under the row's name in the xxhdpi drawables folder. The font is loaded once before the loop,
 * and each row is drawn on its own.
 */
import java.awt.*;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;

/** Placeholder art with its word: one solid box, the word on it. Run once: java build-tools/WordArt.java */
public class WordArt {
    /**
     * Column 0 becomes the file name, so if two rows share a name only the later image remains.
     */
    static final String[][] ART = {  // name, word, colour (RRGGBB or AARRGGBB)
        {"word_back", "返回", "5A5A5A"}, {"word_back_pressed", "返回", "8E8E8E"},
        {"word_delete", "删除", "5A5A5A"}, {"word_delete_pressed", "删除", "8E8E8E"},
        {"word_play", "播放", "99FFFFFF"}, {"word_play_pressed", "播放", "FFFFFFFF"},
        {"icon_login_close", "关闭", "4F6782"}, {"smw_title_close", "关闭", "5B9634"},
        {"icon_share_black_2", "分享", "A56D73"}, {"icon_share_white_2", "分享", "789177"}, {"smw_title_search_icon", "搜索", "2E3466"},
        {"search_icon_unfocus", "关注", "C62828"}, {"search_icon_focus", "已关注", "C62828"},
        {"smw_roadshow_btn_backsee", "历史", "9D4A7E"}, {"icon_home_more", "更多", "31633E"},
        {"icon_chat_black_more", "更多", "815476"}, {"start_icon_call", "客服", "E53935"},
        {"icon_user_pwd_eye_open", "隐藏", "528A71"}, {"icon_user_pwd_eye_close", "显示", "8E9C4E"},
        {"vip_flag_apply", "申请VIP", "6EA088"}, {"vip_yellow_appy_ing", "审核中", "FBC02D"}, {"icon_direct_vip_flag", "VIP", "283644"},
        {"rank_icon_s2h", "横屏", "536252"}, {"rank_icon_h2s", "竖屏", "954982"}, {"ledgers_info_about", "说明", "A15C58"},
        {"direct_icon_filter", "筛选", "757575"},
        {"option_edit_to_top", "置顶", "CCCCCC"}, {"option_edit_drag", "拖动", "CCCCCC"}, {"search_icon_tag_hot", "热门", "979A2C"},
        {"icon_pwd_eye_close", "显示", "614259"}, {"icon_pwd_eye_open", "隐藏", "614B30"},
        {"icon_full_screen_go", "全屏", "8F7175"}, {"icon_full_screen_back", "退出", "8F7175"},
        {"video_play_icon_large", "播放", "957F5B"}, {"video_pause_icon_large", "暂停", "957F5B"},
        {"smw_btn_emoji", "表情", "925045"}, {"smw_btn_keyboard", "键盘", "925045"},
        {"gml_icon_danmu", "弹幕", "99FFFFFF"}, {"gml_icon_capture", "截屏", "99FFFFFF"},
    };

    public static void main(String[] args) throws Exception {
        Font font = Font.createFont(Font.TRUETYPE_FONT, new File("/usr/share/fonts/truetype/wqy/wqy-microhei.ttc"))
                .deriveFont(32f);  // 72 px high at xxhdpi: a 24dp box, words about 11dp
        // This is a relative path, resolved against the working folder, so the script must be run
        // from the folder that holds src.
        File dir = new File("src/main/res/drawable-xxhdpi");
        dir.mkdirs();
        for (String[] a : ART) {
            // Six digits get an FF alpha prefix, so 5A5A5A becomes the opaque FF5A5A5A. Parsing as
            // long lets values above 7FFFFFFF parse, and the int cast keeps the bits that Color
            // reads as alpha, red, green and blue.
            Color bg = new Color((int) Long.parseLong(a[2].length() == 6 ? "FF" + a[2] : a[2], 16), true);
            // Width grows by 32 px per char plus 12 px of margin: a two-char word gives 76 by 72,
            // and a five-char word gives 172 by 72.
            BufferedImage img = new BufferedImage(a[1].length() * 32 + 12, 72, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = img.createGraphics();
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            g.setColor(bg);
            g.fillRect(0, 0, img.getWidth(), img.getHeight());
            // Weighted brightness ignores alpha: CCCCCC gives 204 × 1000 = 204000, which is above
            // 150000, so the text is dark; 5A5A5A gives 90000, so the text is white.
            boolean light = bg.getRed() * 299 + bg.getGreen() * 587 + bg.getBlue() * 114 > 150000;
            g.setColor(light ? new Color(0x333333) : Color.WHITE);
            g.setFont(font);
            FontMetrics m = g.getFontMetrics();
            // X centres the measured width, and y places the baseline so the text's line height
            // sits centred in the 72 px box.
            g.drawString(a[1], (img.getWidth() - m.stringWidth(a[1])) / 2, (72 - m.getHeight()) / 2 + m.getAscent());
            ImageIO.write(img, "png", new File(dir, a[0] + ".png"));
        }
    }
}
