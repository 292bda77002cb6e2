package signalcore;

/**
 * Settings a signal provider hands to its result callbacks; SCAR signals need none.
 */
public class SignalConfig {
}
