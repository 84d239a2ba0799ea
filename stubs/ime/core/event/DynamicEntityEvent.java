package ime.core.event;

/** Stand-in for the platform's entity event; the module reads none of its members. */
public class DynamicEntityEvent {
}
