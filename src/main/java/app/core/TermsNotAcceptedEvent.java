package app.core;

/**
 * Posted when the server wants the terms accepted first.
 */
public class TermsNotAcceptedEvent {
}
