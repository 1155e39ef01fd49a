// Client functions that the pages of the library call. A page defines theForm and __doPostBack
// before it loads this file.

// Postback settings, in the order the page writes them: target control, argument, whether to
// focus, the client ID to focus, event target, view state flag, and whether it is enabled.
function WebForm_PostBackOptions(target, argument, focused, clientId, eventTarget, enableViewState, enabled) {
    this.target = target;
    this.argument = argument;
    this.focused = focused;
    this.clientId = clientId;
    this.eventTarget = eventTarget;
    this.enableViewState = enableViewState;
    this.enabled = enabled;
}

// Posts the form back to the target control, unless the options are disabled.
function WebForm_DoPostBackWithOptions(options) {
    if (!options.enabled) {
        return;
    }
    if (options.focused && options.clientId) {
        var element = document.getElementById(options.clientId);
        if (element && element.focus) {
            element.focus();
        }
    }
    __doPostBack(options.target, options.argument);
}

// The form's fields as URL-encoded text, each followed by '&'. Fields without a name, disabled
// fields, buttons, file inputs and unchecked boxes are left out, as a browser leaves them out.
function WebForm_FormData() {
    var data = "";
    var elements = theForm.elements;
    for (var i = 0; i < elements.length; i++) {
        var element = elements[i];
        var type = (element.type || "").toLowerCase();
        if (!element.name || element.disabled || type == "file" || type == "submit" || type == "button" || type == "reset") {
            continue;
        }
        if ((type == "checkbox" || type == "radio") && !element.checked) {
            continue;
        }
        data += encodeURIComponent(element.name) + "=" + encodeURIComponent(element.value) + "&";
    }
    return data;
}

// Sends a callback to the control eventTarget with eventArgument, together with the form's fields.
// The page answers "0|<result>"; eventCallback then gets the result and context. Any other answer
// goes to errorCallback, if there is one.
function WebForm_DoCallback(eventTarget, eventArgument, eventCallback, context, errorCallback, useAsync) {
    var body = WebForm_FormData() +
        "__CALLBACKID=" + encodeURIComponent(eventTarget) +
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
