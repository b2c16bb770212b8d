package theme.common;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * The link of a PayPal button from the "PayPal button code" field of a paypal{} section.
 */
public class PayPal {
    String ClassName = "PayPal";

    public PayPal() {
    }

    /**
     * A URL (a PayPal.me or checkout link) is used as it is; an e-mail address becomes a "buy now"
     * payment to that account; anything else is taken as the id of a button saved in PayPal.
     */
    public String Sell(String paypal) {
        String code = paypal.trim();
        // Only http(s) addresses are left unencoded.
        if (code.startsWith("http://") || code.startsWith("https://")) {
            return code;
        }
        // The value is encoded for the query string: "@" becomes %40 and a space becomes "+".
        String value = URLEncoder.encode(code, StandardCharsets.UTF_8);
        // Any "@" makes the value an e-mail address.
        if (code.contains("@")) {
            return "https://www.paypal.com/cgi-bin/webscr?cmd=_xclick&business=" + value;
        }
        return "https://www.paypal.com/cgi-bin/webscr?cmd=_s-xclick&hosted_button_id=" + value;
    }
}
