package unnamed;

/**
 * Options of an activity's title bar; null shows none.
 */
public class TitleBarOptions {
}
