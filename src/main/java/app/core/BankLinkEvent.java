package app.core;

/**
 * Posted when a bank page reports its login result as ready.
 */
public class BankLinkEvent {
}
