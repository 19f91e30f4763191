"""Stand-in replacement for the app's backend at Const.base, serving from data.json.

Python 3 standard library only. Every endpoint answers GET and POST alike and is matched on the
last path segment, so any base prefix works. data.json is re-read on every request.

    python3 server.py [--port N] [--data PATH]     (defaults: 8765, data.json beside this file)
"""
import argparse
import json
import os
import signal
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

RESULT_KEYS = ("id", "title", "cover", "open_time", "close_time", "result", "btn_status",
               "btn_title", "btn_content", "button_open_title", "button_open_link",
               "button_open_link_title", "status", "pos", "date")
LUCKY_KEYS = ("id", "title", "msg", "link", "link_title", "link_enable")
SINGLE_KEYS = ("id", "title", "msg", "number", "timer", "bg", "color")
ROW_KEYS = ("one", "two", "three", "four", "five", "six", "seven")
SETTING_KEYS = ("privacy", "whatsapp", "phone", "ads_status", "ads_id", "ads_banner", "ads_int",
                "ads_native", "ads_rew", "ads_open")
# xxx.php doubles as the licence check; this stand-in always refuses it. Never read from data.
REFUSED_APP = "unlicensed"


def pick(entry, keys):
    """Exactly the keys the app reads, each present ("" when the data file leaves one out)."""
    return {k: entry.get(k, "") for k in keys}


def answer(name, params, data):
    """(status, body) for endpoint `name`, or None when the endpoint is unknown."""
    if name == "result.php":
        return 200, {"result": [pick(r, RESULT_KEYS) for r in data.get("results", [])]}
    if name == "slider.php":
        return 200, {"slider": [pick(s, ("link", "image")) for s in data.get("slider", [])]}
    if name == "category.php":
        return 200, {"res": [pick(c, ("id", "title", "cover")) for c in data.get("categories", [])]}
    if name == "lucky.php":
        wanted = params.get("category")
        for c in data.get("categories", []):
            if wanted is not None and str(c.get("id")) == wanted:
                return 200, {"res": [pick(e, LUCKY_KEYS) for e in c.get("lucky", [])]}
        return 200, {"res": []}
    if name == "single.php":
        return 200, {"single": [pick(s, SINGLE_KEYS) for s in data.get("singles", [])]}
    if name == "month_chart.php":
        months = data.get("months", [])
        kind = params.get("type")
        if kind == "filter":
            return 200, {"filter": [{"title": m.get("title", "")} for m in months]}
        if kind == "chart":
            charts = next((m.get("charts", []) for m in months
                           if m.get("title") == params.get("date")), [])
            return 200, {"chart": [dict(pick(c, ("id", "title", "date")), result=json.dumps(
                {"result": [pick(r, ROW_KEYS) for r in c.get("rows", [])]}))
                for c in charts]}
        return 400, {"error": "type must be filter or chart"}
    if name == "xxx.php":
        settings = data.get("settings", {})
        return 200, {"admin": [dict(app=REFUSED_APP, **pick(settings, SETTING_KEYS))]}
    return None


class Handler(BaseHTTPRequestHandler):
    data_path = None

    def handle_any(self):
        url = urlsplit(self.path)
        params = {k: v[-1] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
        length = int(self.headers.get("Content-Length") or 0)
        body = self.rfile.read(length).decode("utf-8", "replace") if length > 0 else ""
        if "x-www-form-urlencoded" in (self.headers.get("Content-Type") or ""):
            form = {k: v[-1] for k, v in parse_qs(body, keep_blank_values=True).items()}
            params = {**form, **params}  # query string wins over form fields
        try:
            with open(self.data_path, encoding="utf-8") as f:
                data = json.load(f)
            reply = answer(url.path.rstrip("/").rsplit("/", 1)[-1], params, data)
        except (OSError, ValueError, AttributeError, TypeError) as e:
            reply = 500, {"error": "bad data file: %s" % e}
        status, obj = reply or (404, {"error": "not found"})
        out = json.dumps(obj, ensure_ascii=False).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(out)))
        self.end_headers()
        self.wfile.write(out)

    do_GET = do_POST = handle_any


def main():
    here = os.path.dirname(os.path.abspath(__file__))
    ap = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    ap.add_argument("--port", type=int, default=8765, help="0 lets the OS pick a free port")
    ap.add_argument("--data", default=os.path.join(here, "data.json"))
    args = ap.parse_args()
    Handler.data_path = os.path.abspath(args.data)
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    server.daemon_threads = True
    signal.signal(signal.SIGTERM, lambda *_: sys.exit(0))
    print("listening http://127.0.0.1:%d/" % server.server_address[1], flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass
    finally:
        server.server_close()


if __name__ == "__main__":
    main()
