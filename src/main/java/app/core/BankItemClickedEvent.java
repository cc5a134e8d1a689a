package app.core;

/**
 * Posted when a bank is tapped in the login bank list.
 */
public class BankItemClickedEvent {
    public String url;

    public BankItemClickedEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
