// Script that the pages with a script manager load after MicrosoftAjax.js; their markup calls
// nothing in it.
