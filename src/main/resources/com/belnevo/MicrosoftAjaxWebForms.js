// Web forms part of the client namespace of the pages that have a script manager; it is loaded
// after MicrosoftAjax.js, and the markup of those pages calls nothing in it.
var Sys = window.Sys || {};
Sys.WebForms = Sys.WebForms || {};
