/*
 * Declares an empty package-private class with no state or behaviour.
 */
package mivovo.latestfashiongirlsfrockdesigns.adapter;

class AdapterPlaceholder {}
