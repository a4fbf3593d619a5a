/*
 * Declares an empty package-private class with no members or behaviour.
 */
package mivovo.latestfashiongirlsfrockdesigns.ads;

class PlaceholderHolder {
}
