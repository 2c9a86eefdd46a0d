package ads

/**
 * Marks a screen that holds ad templates.
 */
interface AdListener
