// Client functions that the pages of the library call. A page defines theForm and __doPostBack
// before it loads this file.

// Postback settings, in the order the page writes them: target control, argument, whether to
// focus, the client ID to focus, event target, view state flag, and whether it is enabled. Only
// the target, the argument and the last one are used.
function WebForm_PostBackOptions(target, argument, focused, clientId, eventTarget, enableViewState, enabled) {
    this.target = target;
    this.argument = argument;
    this.enabled = enabled;
}

// Posts the form back to the target control, unless the options are disabled.
function WebForm_DoPostBackWithOptions(options) {
    if (options.enabled) {
        __doPostBack(options.target, options.argument);
    }
}

// Sends a callback to the control eventTarget with eventArgument. The page answers "0|<result>";
// eventCallback then gets the result and context. Any other answer goes to errorCallback, if there
// is one.
function WebForm_DoCallback(eventTarget, eventArgument, eventCallback, context, errorCallback, useAsync) {
    var body = "__CALLBACKID=" + encodeURIComponent(eventTarget) +
        "&__CALLBACKPARAM=" + encodeURIComponent(eventArgument == null ? "" : eventArgument);
    var request = new XMLHttpRequest();
    request.open("POST", theForm.action || window.location.href, useAsync !== false);
    request.setRequestHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
    request.onreadystatechange = function () {
        if (request.readyState != 4) {
            return;
        }
        var text = request.responseText;
        if (request.status == 200 && text.substring(0, 2) == "0|") {
            if (eventCallback) {
                eventCallback(text.substring(2), context);
            }
        } else if (errorCallback) {
            errorCallback(text, context);
        }
    };
    request.send(body);
}
