/*
 * Exception with no message or cause; its type alone identifies the failure.
 */
package com.fennotix.rock.file.explorer.manager.exceptions

class NotAllowedException : Exception()
