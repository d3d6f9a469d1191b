/*
 * Part of the backend stand-in (see Backend): accounts, sessions, SMS and picture codes, merchant
 * switching, the user's profile, uploads, app version, banners, notices, messages, FAQ, feedback.
 */
package backend;

import static backend.Backend.fail;
import static backend.Backend.list;
import static backend.Backend.map;
import static backend.Backend.ok;
import static backend.Backend.page;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

final class Account {
    private Account() {
    }

    static void register(Backend b) {
        b.on("POST", "auth/app/index/merchant/login", r -> {
            Map<String, Object> account = b.accounts.get(r.param("username"));
            if (account == null || !String.valueOf(r.param("password")).equals(account.get("password"))) {
                return fail(0, "账号或密码错误！");
            }
            b.signIn(r, r.param("username"));
            return ok();
        });
        b.on("POST", "auth/app/index/merchant/captcha/login", r -> {
            String phone = r.param("phone");
            if (!b.accounts.containsKey(phone)) {
                return fail(20006, "该账号未注册！");
            }
            if (!b.checkSms(phone, r.param("captcha"))) {
                return fail(0, "短信验证码错误！");
            }
            b.signIn(r, phone);
            return ok();
        });
        b.on("GET", "merchant/mer/merchant/version/is/setup/password", r -> {
            Map<String, Object> account = b.accounts.get(r.param("phone"));
            if (account == null) {
                return fail(20006, "该账号未注册！");
            }
            return ok(map("exist", account.get("password") == null ? 0 : 1));
        });
        // a second code within a minute needs the picture code first
        Backend.Handler sms = r -> {
            String phone = r.param("phone");
            Long last = b.smsTimes.get(phone);
            String key = r.param("captchaKey");
            boolean solved = key != null && String.valueOf(r.param("captcha")).equalsIgnoreCase(b.captchas.remove(key));
            if (last != null && System.currentTimeMillis() - last < 60_000 && !solved) {
                String text = Backend.digits(4);
                key = Backend.id();
                b.captchas.put(key, text);
                return ok(map("captchaKey", key, "captcha", picture(text)));
            }
            b.sendSms(phone);
            return ok(null);
        };
        b.on("POST", "merchant/mer/merchant/version/send/sms", sms);
        b.on("POST", "merchant/mer/merchant/version/register/sms", r ->
                b.accounts.containsKey(r.param("phone")) ? fail(0, "该手机号已注册！") : sms.handle(r));
        b.on("POST", "merchant/mer/merchant/version/register", r -> {
            String phone = r.param("phone");
            if (b.accounts.containsKey(phone)) {
                return fail(0, "该手机号已注册！");
            }
            if (!b.checkSms(phone, r.param("code"))) {
                return fail(0, "短信验证码错误！");
            }
            b.accounts.put(phone, map("phone", phone, "password", r.param("password"), "dmCodes", new ArrayList<>(), "headIcon", ""));
            return ok();
        });
        b.on("POST", "merchant/mer/merchant/version/retrieve/password", r -> {
            Map<String, Object> account = b.accounts.get(r.param("phone"));
            if (account == null) {
                return fail(20006, "该账号未注册！");
            }
            if (!b.checkSms(r.param("phone"), r.param("code"))) {
                return fail(0, "短信验证码错误！");
            }
            account.put("password", r.param("password"));
            return ok();
        });
        b.auth("GET", "merchant/mer/app/info/merchant/phone", r -> {
            List<Map<String, Object>> merchants = new ArrayList<>();
            for (Object dmCode : (List<?>) b.account(r).get("dmCodes")) {
                Map<String, Object> m = b.merchants.get(dmCode);
                merchants.add(map("dmCode", dmCode, "businessName", m.get("businessName"),
                        "merchantType", m.get("merchantType"), "businessPhone", r.session.get("phone")));
            }
            return ok(map("accountType", merchants.size() > 1 ? 2 : 1, "merchantInfoByPhoneQueryVOS", merchants));
        });
        b.auth("POST", "merchant/mer/app/info/merchant/switch", r -> {
            String dmCode = r.param("dmCode");
            if (!((List<?>) b.account(r).get("dmCodes")).contains(dmCode)) {
                return fail(0, "该商户不属于当前账号！");
            }
            r.session.put("dmCode", dmCode);
            return ok("");
        });
        b.auth("GET", "merchant/mer/merchant/version/by/token", r -> {
            Map<String, Object> user = b.merchant(r) == null ? map("status", 0, "terminalStatus", 0) : Backend.copy(b.merchant(r));
            user.values().removeIf(v -> v instanceof List);  // the merchant's record lists
            user.put("headIcon", b.account(r).get("headIcon"));
            return ok(user);
        });
        b.auth("PUT", "merchant/mer/merchant/version/info", r -> {
            b.account(r).put("headIcon", r.param("headIcon"));
            return ok();
        });
        // the legal person of the current merchant, or of the phone's first merchant
        Backend.Handler legal = r -> {
            Map<String, Object> m = b.merchant(r);
            return m == null ? fail(0, "该手机号未注册商户") : ok(map("accountNum", m.get("accountNum"), "commissary", m.get("commissary"),
                    "legalName", m.get("commissary"), "legalidCardNo", m.get("accountNum"), "dmCode", m.get("dmCode")));
        };
        b.auth("GET", "merchant/mer/merchant/info/check/phone", legal);
        b.auth("GET", "merchant/mer/app/info/merchant/legal", legal);

        b.auth("POST", "resource/upload/image", r -> uploaded(upload(b, r)));
        b.auth("GET", "resource/update/packages/os", r -> {
            if (((Number) Seed.latestVersion.get("versionNo")).intValue() <= r.intParam("version", 0)) {
                return fail(0, "没有最新版本");
            }
            return ok(Seed.latestVersion);
        });
        b.auth("GET", "resource/advertisements/app", r -> ok(Seed.banners));
        b.auth("GET", "resource/notices/query/pop", r -> ok(Seed.notices));
        b.auth("GET", "resource/notices/query/list", r -> ok(Seed.notices.subList(0, Math.min(2, Seed.notices.size()))));
        b.auth("GET", "resource/notices/query/push", r -> ok(new ArrayList<>()));
        b.auth("GET", "resource/notices/query/page", r ->
                ok(page(Seed.notices, n -> true, r.intParam("pageNum", 1), r.intParam("pageSize", 10))));
        b.auth("GET", "resource/notices/query/detail", r -> {
            for (Map<String, Object> notice : Seed.notices) {
                if (notice.get("id").equals(r.param("id"))) {
                    return ok(notice);
                }
            }
            return fail(0, "公告不存在");
        });
        b.auth("GET", "resource/common/question/category/query/list", r -> ok(Seed.faqCategories));
        // questions whose name holds questionTitle (all without one); isHot 1 keeps the hot ones
        b.auth("POST", "resource/common/question/query/list", r -> {
            String title = r.param("questionTitle");
            String hot = r.param("isHot");
            return ok(page(Seed.questions, q -> (title == null || String.valueOf(q.get("questionName")).contains(title))
                            && (hot == null || hot.equals(String.valueOf(q.get("isHot")))),
                    r.intParam("pageNum", 1), r.intParam("pageSize", 20)));
        });
        b.auth("POST", "resource/feed/backs/feed/back", r -> {
            list(b.account(r), "feedback").add(r.body());
            return ok();
        });
    }

    /** The reply to an upload: the picture's data, or 4004 when it calls for reading and can't be read. */
    static Object uploaded(Map<String, Object> data) {
        return data == null ? fail(4004, "照片识别失败，请手动输入") : ok(data);
    }

    /**
     * Stores an uploaded picture and reads what it shows: the stand-in reads "key=value;..." text
     * from a QR code in the picture (its OCR). A bank card (3) or licence (8, or 10 on the QB
     * upgrade) it can't read gives code 4004, as the app expects.
     */
    static Map<String, Object> upload(Backend b, Backend.Req r) {
        byte[] bytes = r.files.values().iterator().next();
        int kind = r.intParam("type", 99);
        Map<String, Object> fields = Pictures.read(bytes);
        if (fields.isEmpty() && (kind == 3 || kind == 8 || kind == 10)) {
            return null;
        }
        String resourceId = Backend.id();
        Map<String, Object> file = map("resourceId", resourceId, "imgUrl", b.baseUrl + "resource/file/" + resourceId,
                "imageUrl", b.baseUrl + "resource/file/" + resourceId, "kind", kind, "bytes", bytes);
        b.files.put(resourceId, file);
        Map<String, Object> data = map("resourceId", resourceId, "imgUrl", file.get("imgUrl"), "imageUrl", file.get("imageUrl"));
        if (fields.get("bankCardNumber") != null) {  // a bank card: kind 3, or 2 on the QB card change
            String cardNo = (String) fields.get("bankCardNumber");
            Map<String, Object> bank = Cards.bankOf(cardNo);
            data.put("bankName", bank == null ? null : bank.get("bank"));
            data.put("bankCardType", bank == null ? 0 : "贷记卡".equals(bank.get("type")) ? 2 : 1);
            fields.put("bankCardNumber", Base64.getEncoder().encodeToString(cardNo.getBytes()));
        }
        if (fields.get("num") != null) {
            fields.put("num", Base64.getEncoder().encodeToString(((String) fields.get("num")).getBytes()));
        }
        if (kind == 8 || kind == 10) {
            data.put("busLicenseOcrDiscernVO", fields);
        } else {
            data.putAll(fields);
        }
        return data;
    }

    /** A picture of the text, as a Base64 PNG data URI (the picture code the app shows). */
    static String picture(String text) throws Exception {
        BufferedImage image = new BufferedImage(120, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 120, 40);
        g.setColor(Color.BLACK);
        g.drawString(text, 40, 25);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return "data:image/png;base64," + Base64.getEncoder().encodeToString(png.toByteArray());
    }
}
